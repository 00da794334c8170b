package icons;

import java.awt.Graphics2D;
import java.awt.Image;

/**
 * Paints the image of an ImageBoxComponent faded.
 *
 */
class ImageFadeRenderer extends FadePainter {

  /**
   * Paints the image of an ImageBoxComponent faded, at a fixed alpha of 0.8.
   */
  public ImageFadeRenderer() {
    setAlpha(0.8f);
  }

  // Set image and component width for 'this run through'
  void setImage(Image image, int offset) {
    this.image = image;
    this.offset = offset;
  }

  // Either fill the area around the image or draw the image itself, centered in the component width
  @Override
  protected void paintLayer(Graphics2D g2, boolean extraSpacing) {
    if (extraSpacing) {
      g2.fillRect(
          (int) (offset / 2.0f - ImageBoxComponent
                                   .IMAGE_WIDTH / 2.0f
                 - 9.0f), 3, ImageBoxComponent
                                                       .IMAGE_WIDTH,
          99
      );
    } else {
      // Drawn at y 8 with the same centering as ImageBoxComponent.paintImage, so faded and plain
      // images line up.
      g2.drawImage(image, (int) (offset / 2.0f - ImageBoxComponent
                                                     .IMAGE_WIDTH / 2.0f
                    ), 8, null
      );
    }
  }

  // Current dimensions of the image
  @Override
  protected double getContentWidth() {
    // Fixed at the nominal 100 x 100, whatever the real image size.
    return ImageBoxComponent.IMAGE_WIDTH;
  }

  // Current dimensions of the image
  @Override
  protected double getContentHeight() {
    return ImageBoxComponent.IMAGE_HEIGHT;
  }

  private Image image;

  private int offset;
}
