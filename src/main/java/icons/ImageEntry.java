/*
 * Pairs an AWT Image with its PointerBounds; both are fixed at construction.
 */
package icons;

import java.awt.Image;

/**
 * 图片条目
 */
public class ImageEntry {

    private final Image image;
    private final PointerBounds metadata;

    public ImageEntry(Image image, PointerBounds metadata) {
        this.image = image;
        this.metadata = metadata;
    }

    public Image getImage() {
        return image;
    }

    public PointerBounds getMetadata() {
        return metadata;
    }

}
