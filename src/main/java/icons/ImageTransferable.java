/*
 * Transfer handler that offers a drawn image both as a Java image and as a BMP stream. A caller
 * gets graphics from createImageGraphics and draws into the image behind them, and getTransferData
 * returns that image. The BMP form is encoded again on each request. createTransferable clears the
 * previous image, and exportDone flushes the image, keeping it only when OsUtil.keepsImage is
 * true.
 */
package icons;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.MemoryCacheImageOutputStream;
import javax.swing.JComponent;

public class ImageTransferable extends BaseTransferHandler {

  public ImageTransferable() {
  }

  public Transferable createTransferable(JComponent source) {
    // Each export starts with no image, so the image flavor yields null until createImageGraphics
    // is called.
    image = null;
    return super.createTransferable(source);
  }

  protected void exportDone(JComponent source, Transferable transferable,
                            int action) {
    super.exportDone(source, transferable, action);
    if (image != null) {
      image.flush();
      if (!OsUtil.keepsImage())
        image = null;
    }
  }

  /**
   * Any flavor other than the two offered gives null rather than an exception.
   */
  public Object getTransferData(DataFlavor flavor) {
    if (flavor.equals(DataFlavor.imageFlavor))
      return image;
    if (flavor.equals(imageFlavor))
      return encodeBmp();
    else
      return null;
  }

  public DataFlavor[] getTransferDataFlavors() {
    return flavors;
  }

  public Graphics2D createImageGraphics(int width, int height, Canvas component) {
    image = component.createImage(width, height);
    return (Graphics2D) image.getGraphics();
  }

  /**
   * Uses the first registered BMP writer; if there is none, or a write fails and is logged, the
   * result is null.
   */
  private InputStream encodeBmp() {
    Iterator iterator = ImageIO.getImageWritersByMIMEType("image/bmp");
    if (iterator.hasNext()) {
      ImageWriter writer = (ImageWriter) iterator.next();
      ImageWriteParam param = writer.getDefaultWriteParam();
      // MODE_EXPLICIT must be set before the BI_RGB compression type.
      param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
      param.setCompressionType("BI_RGB");
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      MemoryCacheImageOutputStream cachestream = new MemoryCacheImageOutputStream(
          bytes);
      writer.setOutput(cachestream);
      // Redrawing into a TYPE_INT_RGB image gives the writer an opaque buffered image.
      BufferedImage rgbImage = new BufferedImage(image.getWidth(null),
          image.getHeight(null), BufferedImage.TYPE_INT_RGB);
      Graphics2D g = rgbImage.createGraphics();
      g.drawImage(image, 0, 0, null);
      g.dispose();
      IIOImage iioImage = new IIOImage(rgbImage, null, null);
      try {
        writer.write(null, iioImage, param);
        cachestream.close();
        return new ByteArrayInputStream(bytes.toByteArray());
      } catch (IOException e) {
        ErrorLogger.logError(e);
      }
    }
    return null;
  }

  /**
   * The second flavor offered, matched by equals against requests for the BMP stream.
   */
  private static final DataFlavor imageFlavor = new DataFlavor("image/bmp",
      "BMP Image");
  private static final DataFlavor flavors[] = {DataFlavor.imageFlavor,
      imageFlavor};
  private Image image;

}
