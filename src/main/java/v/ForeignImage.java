/*
 * Immutable holder for a decoded bitmap and the rectangle it takes inside its shape; the
 * constructor fixes all values and the getters only read them back.
 */
package v;

import java.awt.image.BufferedImage;

/**
 * A bitmap embedded in a Visio shape, with its offset and size within the shape (pixels).
 */
public class ForeignImage {

    private final BufferedImage image;
    /**
     * Offsets and size are stored as given, with no check that width or height is positive.
     */
    private final double offsetX;
    private final double offsetY;
    private final double width;
    private final double height;

    public ForeignImage(BufferedImage image, double offsetX, double offsetY, double width, double height) {
        this.image = image;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;
    }

    /** Null when the data could not be decoded as an image. */
    public BufferedImage getImage() {
        return image;
    }

    public double getOffsetX() {
        return offsetX;
    }

    public double getOffsetY() {
        return offsetY;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
