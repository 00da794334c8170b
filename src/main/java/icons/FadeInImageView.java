/*
 * Animated image that fades in by painting through an alpha composite equal to the animation
 * progress. Progress below 1.0 on a Graphics2D is blended; at 1.0, or on a plain Graphics, the
 * image is painted fully opaque.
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

class FadeInImageView extends AnimatedImage {

  FadeInImageView(StoryDetailsPanel panel, Container container, BufferedImage image,
      Point screen_end, Point screen_start) {
    super(container, image, screen_end, screen_start);
    owner = panel;
  }

  @Override
  protected void paintImage(Graphics graphics, int start_x, int start_y) {
    boolean alpha_blending_done = false;
    double fade_ratio = getProgress();
    if (fade_ratio < 1.0 && graphics instanceof Graphics2D) {
      Graphics2D g2 = (Graphics2D)graphics;
      Composite old_composite = g2.getComposite();
      try {
        // Example: progress 0.25 paints at 25% opacity. The finally block puts the previous
        // composite back, so later painting on the same Graphics is unaffected.
        g2.setComposite(AlphaComposite.SrcOver.derive((float)fade_ratio));
        super.paintImage(graphics, start_x, start_y);
        alpha_blending_done = true;
      }
      finally {
        g2.setComposite(old_composite);
      }
    }
    if (!alpha_blending_done)
      super.paintImage(graphics, start_x, start_y);
  }

  final StoryDetailsPanel owner;
}
