/*
 * Wraps another AWT image and passes size, source, graphics and property queries on to it
 * unchanged. The wrapper can therefore go wherever an Image is expected, while getImage still
 * reaches the inner image.
 */
package icons;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;

/**
 * An image that stands for another one; it draws as the wrapped image, which is handed on as is.
 */
public class ImageWrapper extends Image {
   /**
    * Never replaced after construction; if it is null, every forwarding method throws
    * NullPointerException.
    */
   private final Image image;

   public ImageWrapper(Image image) {
      this.image = image;
   }

   public Image getImage() {
      return image;
   }

   public int getWidth(ImageObserver observer) {
      return image.getWidth(observer);
   }

   public int getHeight(ImageObserver observer) {
      return image.getHeight(observer);
   }

   public ImageProducer getSource() {
      return image.getSource();
   }

   public Graphics getGraphics() {
      return image.getGraphics();
   }

   public Object getProperty(String name, ImageObserver observer) {
      return image.getProperty(name, observer);
   }
}
