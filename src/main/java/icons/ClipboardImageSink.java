/*
 * Draws an exported image into an in-memory ARGB bitmap, then puts that bitmap on the system
 * clipboard. createGraphics must run before export, because export hands over the image from the
 * last createGraphics call.
 */
package icons;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * Write an image to clipboard.
 */
public class ClipboardImageSink implements ImageSink {

  private BufferedImage image;

  /** @see ImageSink#createGraphics(int, int) */
  public Graphics createGraphics(int width, int height) {
    image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    return image.createGraphics();
  }

  /** @see ImageSink#export(java.awt.Component) */
  public void export(Component parent) throws IOException {
    Toolkit toolKit = Toolkit.getDefaultToolkit();
    // A null owner means no callback is told when another program replaces the clipboard contents.
    toolKit.getSystemClipboard().setContents(new ClipboardImageTransferable(image), null
    );
  }

}
