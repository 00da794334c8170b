/*
 * Handles left-button clicks on thumbnails: a single click selects the thumbnail in the owning
 * panel, and a double click opens its sub-diagram.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ThumbnailMouseListener extends MouseAdapter {

    final ThumbnailPanel panel;

    ThumbnailMouseListener(ThumbnailPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        if (SwingUtilities.isLeftMouseButton(event)) {
            Object source = event.getSource();
            if (source instanceof DiagramThumbnail2) {
                DiagramThumbnail2 thumbnail = (DiagramThumbnail2) source;
                // Counts above two do nothing; AWT delivers a count of 1 before a count of 2, so a
                // double-clicked thumbnail is selected before it opens.
                switch (event.getClickCount()) {
                    case 1:
                        panel.selectThumbnail(thumbnail);
                        break;
                    case 2:
                        thumbnail.openSubDiagram();
                        break;
                }

            }
        }
    }

}
