/*
 * Turns the request's data or image into the bytes of an image file, taking raw bytes as they are
 * and encoding an image as PNG only when there are none.
 */
package v;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import icons.ErrorLogger;
import icons.HelpRequest;

/** The picture an animated shape is painted over, with its encoded image data. */
public class ImageSource extends HelpRequest {

    /**
     * The picture encoded as an image file: the bytes given as data, or else the image encoded as
     * PNG. An empty array when there is no picture.
     */
    public byte[] getImageData() {
        if (getData() instanceof byte[]) {
            // The stored array itself is returned, not a copy, so changes the caller makes show up
            // in later calls.
            return (byte[]) getData();
        }
        Image image = getImage();
        if (image == null) {
            return new byte[0];
        }
        RenderedImage rendered;
        if (image instanceof RenderedImage) {
            rendered = (RenderedImage) image;
        } else {
            // Image.getWidth(null) and getHeight(null) return -1 while the size is still unknown,
            // and BufferedImage rejects sizes below 1, so each side is raised to at least one
            // pixel.
            BufferedImage copy = new BufferedImage(Math.max(1, image.getWidth(null)), Math.max(1, image.getHeight(null)), BufferedImage.TYPE_INT_ARGB);
            copy.getGraphics().drawImage(image, 0, 0, null);
            rendered = copy;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(rendered, "PNG", out);
            return out.toByteArray();
        } catch (IOException e) {
            // A write failure is logged and gives the same empty array as having no picture, so
            // callers never see the exception.
            ErrorLogger.log(e);
            return new byte[0];
        }
    }
}
