/*
 * A mouse listener bound to one thumbnail panel that clears its selection on a left click.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * A left click on the panel itself, between the thumbnails, clears the selection.
 */
class ThumbnailPanelMouseListener extends MouseAdapter {
	private final ThumbnailPanel panel;

	ThumbnailPanelMouseListener(ThumbnailPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		// Only events whose source is the panel itself count, so clicks delivered to its child
		// components are ignored.
		if (SwingUtilities.isLeftMouseButton(event) && event.getSource() == panel) {
			// Passing null to selectThumbnail is how the selection is cleared.
			panel.selectThumbnail(null);
		}
	}
}
