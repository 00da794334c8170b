/*
 * Snapshot of one dragged card and its cell origin relative to the press point.
 */
package icons;

import java.awt.image.BufferedImage;

class DragImageEntry {
    ListCard cell;
    BufferedImage image;
    int offsetX;
    int offsetY;
    final DragImageOverlay owner;

    DragImageEntry(DragImageOverlay owner) {
        super();
        this.owner = owner;
    }
}
