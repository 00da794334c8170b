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

  /**
   * Drops any earlier image; createImageGraphics supplies the image for this export.
   */
  public Transferable createTransferable(JComponent jcomponent) {
    image = null;
    return super.createTransferable(jcomponent);
  }

  protected void exportDone(JComponent jcomponent, Transferable transferable,
                            int i) {
    super.exportDone(jcomponent, transferable, i);
    // Frees the image's resources; the reference is kept only where OsUtil.keepsImage is true.
    if (image != null) {
      image.flush();
      if (!OsUtil.keepsImage())
        image = null;
    }
  }

  /**
   * The standard flavor gets the Image itself and the BMP flavor an encoded stream; other flavors
   * get null.
   */
  public Object getTransferData(DataFlavor dataflavor) {
    if (dataflavor.equals(DataFlavor.imageFlavor))
      return image;
    if (dataflavor.equals(imageFlavor))
      return encodeBmp();
    else
      return null;
  }

  public DataFlavor[] getTransferDataFlavors() {
    return flavors;
  }

  public Graphics2D createImageGraphics(int i, int j, Canvas component) {
    image = component.createImage(i, j);
    return (Graphics2D) image.getGraphics();
  }

  /**
   * Returns null when no BMP writer is found or writing fails; the error is logged.
   */
  private InputStream encodeBmp() {
    Iterator iterator = ImageIO.getImageWritersByMIMEType("image/bmp");
    if (iterator.hasNext()) {
      ImageWriter imagewriter = (ImageWriter) iterator.next();
      ImageWriteParam imagewriteparam = imagewriter.getDefaultWriteParam();
      // Mode 2 is MODE_EXPLICIT, which must be set before the BI_RGB compression type.
      imagewriteparam.setCompressionMode(2);
      imagewriteparam.setCompressionType("BI_RGB");
      ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
      MemoryCacheImageOutputStream cachestream = new MemoryCacheImageOutputStream(
          bytearrayoutputstream);
      imagewriter.setOutput(cachestream);
      // Type 1 is TYPE_INT_RGB; redrawing into it gives the writer an opaque buffered image.
      BufferedImage bufferedimage = new BufferedImage(image.getWidth(null),
          image.getHeight(null), 1);
      Graphics2D graphics2d = bufferedimage.createGraphics();
      graphics2d.drawImage(image, 0, 0, null);
      graphics2d.dispose();
      IIOImage iioimage = new IIOImage(bufferedimage, null, null);
      try {
        imagewriter.write(null, iioimage, imagewriteparam);
        cachestream.close();
        return new ByteArrayInputStream(bytearrayoutputstream.toByteArray());
      } catch (IOException ioexception) {
        ErrorLogger.logError(ioexception);
      }
    }
    return null;
  }

  /**
   * BMP MIME flavor, offered after the standard image flavor.
   */
  private static final DataFlavor imageFlavor = new DataFlavor("image/bmp",
      "BMP Image");
  private static final DataFlavor flavors[] = {DataFlavor.imageFlavor,
      imageFlavor};
  private Image image;

}
