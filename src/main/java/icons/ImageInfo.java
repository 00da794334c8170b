/*
 * Immutable value passed around for pictures. The public constructors always make finished
 * entries; only the pending factory yields one with pending set, a size, and neither image nor
 * url.
 */
package icons;

import java.awt.Image;

/**
 * A picture as handed out by an image store or image manager: the image, its size, the url it is
 * written under, and whether it is still being produced.
 */
public class ImageInfo {
    public final String url;
    public final int width;
    public final int height;
    public final Image image;
    /** True while the picture is still being produced; image is then not yet set. */
    public final boolean pending;

    public ImageInfo(String url, int width, int height, Image image) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.image = image;
        this.pending = false;
    }

    /** A finished picture without url. */
    public ImageInfo(Image image) {
        // The size is taken from the image itself; a null image gives 0 by 0.
        this(null, image == null ? 0 : image.getWidth(null), image == null ? 0 : image.getHeight(null), image);
    }

    /** A picture still being produced. */
    public static ImageInfo pending(int width, int height) {
        return new ImageInfo(width, height);
    }

    private ImageInfo(int width, int height) {
        this.url = null;
        this.width = width;
        this.height = height;
        this.image = null;
        this.pending = true;
    }
}
