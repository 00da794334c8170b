/*
 * Event-thread task that wraps a rendered diagram preview image as the cell's icon and marks the
 * cell loaded.
 */
package icons;

import javax.swing.ImageIcon;

class PreviewIconUpdater implements Runnable {
    final DiagramPreview preview;

    final ItemCell owner;

    PreviewIconUpdater(ItemCell owner_, DiagramPreview preview_) {
        owner = owner_;
        preview = preview_;
    }

    public void run() {
        owner.icon.setIcon(new ImageIcon(preview.image));
        owner.iconLoaded = true;
    }
}
