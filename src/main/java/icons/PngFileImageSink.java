/*
 * Produces a PNG file from an exported drawing. createGraphics allocates an ARGB bitmap, which
 * keeps transparency. export encodes the bitmap with ImageIO to the file given at construction and
 * reports the absolute path. createGraphics must come before export.
 */
package icons;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Write an image to a file.
 */
public class PngFileImageSink implements ImageSink {

  /**
   * @param file
   */
  public PngFileImageSink(File file) {
    this.file = file;
  }

  private final File file;
  private BufferedImage image;

  /** @see ImageSink#createGraphics(int, int) */
  public Graphics createGraphics(int width, int height) {
    image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    return image.createGraphics();
  }

  /** @see ImageSink#export(java.awt.Component) */
  public void export(Component parent) throws IOException {
    ImageIO.write(image, "png", file);
    // Only runs after the write returned without an exception.
    ExportFeedback.reportSaved(parent, file.getAbsolutePath());
  }

}
