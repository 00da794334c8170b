package icons;

import java.awt.Component;
import java.awt.Graphics;
import java.io.IOException;

/**
 * Target that an exported image is drawn into and then written out.
 */
interface ImageSink {

  /**
   * @param width
   * @param height
   * @return the graphics instance to draw the image to.
   */
  Graphics createGraphics(int width, int height);

  /**
   *
   * @param parent the component the export belongs to.
   * @throws java.io.IOException if writing failed.
   */
  void export(Component parent) throws IOException;
}
