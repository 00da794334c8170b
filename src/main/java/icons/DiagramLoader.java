/*
 * Only the thumbnail creation runs in the background. The list and the view are changed inside
 * invokeLater, because Swing components must be changed on the event thread.
 */
package icons;

import javax.swing.SwingUtilities;

/**
 * Runs on a BrowseView's executor: asks the view for its diagrams, makes a thumbnail for each,
 * then (on the event thread) puts them in the list, filtered by the search text, and ends the
 * view's loading state.
 */
class DiagramLoader implements Runnable {

	private final ItemList2 list;
	private final String searchText;
	private final BrowseView owner;

	DiagramLoader(ItemList2 list, String searchText, BrowseView owner) {
		this.list = list;
		this.searchText = searchText;
		this.owner = owner;
	}

	@Override
	public void run() {
		DiagramElement3[] diagrams = owner.createItems(list.provider);
		int n = diagrams == null ? 0 : diagrams.length;
		// One cache slot per diagram so every thumbnail fits; at least 1 even when there are no
		// diagrams.
		LimitedCache cache = new LimitedCache(Math.max(n, 1));
		// Final so the event-thread runnable can read it.
		final ImageBoxComponent[] items = new ImageBoxComponent[n];
		for (int i = 0; i < n; i++) {
			items[i] = new DiagramThumbnail(diagrams[i], list.getExecutor(), cache);
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// The items are set before filtering, so the search text applies to the new items;
				// loading ends only after both.
				list.setItems(items);
				list.filterItems(searchText);
				owner.setLoading(false);
				list.revalidate();
				owner.repaint();
			}
		});
	}
}
