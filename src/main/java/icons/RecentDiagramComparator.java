/*
 * Compares thumbnails by their diagrams' access times in the tray's registry, read afresh on every
 * comparison.
 */
package icons;

import java.util.Comparator;

/**
 * Orders the overlay tray's thumbnails most recently shown first; diagrams never shown (access
 * time -1) go last.
 */
class RecentDiagramComparator implements Comparator<PageThumb> {

	private final OverlayTray tray;

	RecentDiagramComparator(OverlayTray tray) {
		this.tray = tray;
	}

	public int compare(PageThumb a, PageThumb b) {
		DiagramRegistry registry = tray.getDataModel().getRegistry();
		long ta = registry.getAccessTime(a.getDiagram());
		long tb = registry.getAccessTime(b.getDiagram());
		// The arguments are swapped for descending order; e.g. times 200 and 100 put 200 first,
		// and -1 sorts after every non-negative time.
		return Long.compare(tb, ta);
	}
}
