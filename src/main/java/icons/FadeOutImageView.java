/*
 * Animated image that fades out by painting with opacity of one minus the animation progress. At
 * progress 0.0 or below nothing is painted, and on a non-2D Graphics it paints fully opaque.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import v.StoryDetailsPanel;

class FadeOutImageView extends AnimatedImage {

  FadeOutImageView(StoryDetailsPanel panel, Container container, BufferedImage image,
      Point screen_end, Point screen_start) {
    super(container, image, screen_end, screen_start);
    owner = panel;
  }

  @Override
  protected void paintImage(Graphics graphics, int start_x, int start_y) {
    double fade_ratio = getProgress();
    if (fade_ratio > 0.0) {
      if (graphics instanceof Graphics2D) {
        Graphics2D g2 = (Graphics2D)graphics;
        Composite old_composite = g2.getComposite();
        try {
          // Example: progress 0.75 gives opacity 0.25. The old composite is restored in finally.
          g2.setComposite(AlphaComposite.SrcOver.derive((float)(1.0 - fade_ratio)));
          super.paintImage(graphics, start_x, start_y);
        }
        finally {
          g2.setComposite(old_composite);
        }
      }
      else
        super.paintImage(graphics, start_x, start_y);
    }
  }

  final StoryDetailsPanel owner;
}
