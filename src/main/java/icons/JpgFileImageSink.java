/*
 * Writes an exported image as a JPEG file. createGraphics allocates an opaque RGB bitmap of the
 * given size to draw into. export then encodes that bitmap with ImageIO to the file fixed at
 * construction and reports the saved absolute path against the parent component. createGraphics
 * must come first.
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
public class JpgFileImageSink implements ImageSink {

  /**
   * @param file
   */
  public JpgFileImageSink(File file) {
    this.file = file;
  }

  private final File file;
  private BufferedImage image;

  /** @see ImageSink#createGraphics(int, int) */
  public Graphics createGraphics(int width, int height) {
    image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    return image.createGraphics();
  }

  /** @see ImageSink#export(java.awt.Component) */
  public void export(Component parent) throws IOException {
    ImageIO.write(image, "jpg", file);
    // Reached only when ImageIO.write does not throw.
    ExportFeedback.reportSaved(parent, file.getAbsolutePath());
  }

}
