/*
 * Exports a drawing as an SVG file. createGraphics creates an SvgCanvas of the given size and
 * returns its Graphics for drawing. export serializes that canvas with SvgWriter to bytes and
 * writes them to the file given at construction, then reports the saved path. createGraphics must
 * come first.
 */
package icons;

import java.awt.Component;
import java.awt.Graphics;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Write an SVG image to a file.
 */
public class SvgFileSink implements ImageSink {

  /**
   * @param file
   */
  public SvgFileSink(File file) {
    this.file = file;
  }

  private final File file;
  private SvgCanvas image;

  /** @see ImageSink#createGraphics(int, int) */
  public Graphics createGraphics(int width, int height) {
    image = new SvgCanvas(width, height);
    return image.getGraphics();
  }

  /** @see ImageSink#export(java.awt.Component) */
  public void export(Component parent) throws IOException {
    final SvgWriter writer = new SvgWriter(image);
    FileOutputStream fileOut = new FileOutputStream(file);
    try {
      byte[] bytes = writer.toBytes();
      fileOut.write(bytes);
    } finally {
      // The stream is closed even when toBytes or write throws.
      fileOut.close();
    }
    // Only reached after the bytes were written and the stream closed without error.
    ExportFeedback.reportSaved(parent, file.getAbsolutePath());
  }

}
