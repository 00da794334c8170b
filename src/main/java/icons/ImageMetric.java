/*
 * Reads an image's width, height and the pixel value at x, y.
 */
package icons;

import java.awt.image.BufferedImage;

interface ImageMetric {
    int getWidth(BufferedImage image);

    int getPixel(BufferedImage image, int x, int y);

    int getHeight(BufferedImage image);
}
