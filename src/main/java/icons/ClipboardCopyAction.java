/*
 * Renders the component through the export context, turns jpg images into opaque RGB, and hands
 * the result to a clipboard sink. An IOException from the export is logged, not rethrown.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

/**
 * Copies the image of a component to the system clipboard. A jpg image is put on a white
 * background, since it has no transparency.
 */
class ClipboardCopyAction implements ActionListener {

  private final DiagramExportContext exporter;

  private final ExportImageType type;

  private final Component source;

  ClipboardCopyAction(DiagramExportContext exporter, ExportImageType type, Component source) {
    this.exporter = exporter;
    this.type = type;
    this.source = source;
  }

  public void actionPerformed(ActionEvent e) {
    // The flag is true only for png.
    BufferedImage image = exporter.createImage(source, type == ExportImageType.png);
    if (type == ExportImageType.jpg) {
      image = toRgb(image);
    }
    ImageSink sink = new ClipboardImageSink();
    ImageExportAction.draw(image, sink);
    try {
      sink.export(source);
    } catch (java.io.IOException ex) {
      ErrorLogger.logError(ex);
    }
  }

  /** The image on a white background, without alpha. */
  static BufferedImage toRgb(BufferedImage image) {
    // An image that is already opaque RGB is returned as the same object.
    if (image.getType() == BufferedImage.TYPE_INT_RGB) {
      return image;
    }
    BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics2D g = rgb.createGraphics();
    try {
      // White is filled first so that transparent pixels come out white; a fresh RGB image would
      // otherwise show them as black.
      g.setColor(Color.white);
      g.fillRect(0, 0, rgb.getWidth(), rgb.getHeight());
      g.drawImage(image, 0, 0, null);
    } finally {
      g.dispose();
    }
    return rgb;
  }
}
