package icons;

import java.awt.Component;
import java.awt.image.BufferedImage;

/**
 * Makes the image of a component (a diagram or chart) for export as a file or to the clipboard.
 */
public interface DiagramExportContext {

  /**
   * The image of the component as it is shown, in full size; with transparent, the background
   * is left transparent where the component paints nothing.
   */
  BufferedImage createImage(Component source, boolean transparent);
}
