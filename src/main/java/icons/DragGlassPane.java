/*
 * A transparent overlay that paints two things: a filled bar for the drop indicator and, over it,
 * the dragged image at 60% opacity, offset from the pointer. setPosition and setDropIndicator
 * store their value and repaint. dispose hides the pane and clears both, so paintComponent draws
 * nothing if the pane is shown again.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

/**
 * Glass pane shown while task cards are dragged: the dragged card's picture, half transparent, at
 * the pointer, and the line where the cards would be dropped.
 */
public class DragGlassPane extends JComponent {
   static final Color INDICATOR_COLOR = Color.decode("#0068FF");

   private final BufferedImage image;
   private Point position;
   private Rectangle dropIndicator;

   public DragGlassPane(BufferedImage image) {
      this.image = image;
      setOpaque(false);
   }

   public void setPosition(Point position) {
      this.position = position;
      repaint();
   }

   public void setDropIndicator(Rectangle dropIndicator) {
      this.dropIndicator = dropIndicator;
      repaint();
   }

   public Rectangle getDropIndicator() {
      return dropIndicator;
   }

   /** Hides the pane and drops the picture. */
   public void dispose() {
      setVisible(false);
      position = null;
      dropIndicator = null;
   }

   protected void paintComponent(Graphics g) {
      // Paints on a copy of the Graphics, so the composite change does not carry over into later
      // painting.
      Graphics2D g2 = (Graphics2D) g.create();
      try {
         if(dropIndicator != null) {
            g2.setColor(INDICATOR_COLOR);
            // The bar is at least 1 pixel wide, and its height is grown by one and kept at least
            // 2, so a rectangle (10, 40, 200, 0) still paints a 200×2 line.
            g2.fillRect(dropIndicator.x, dropIndicator.y, Math.max(1, dropIndicator.width), Math.max(2, dropIndicator.height + 1));
         }
         if(position != null && image != null) {
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f));
            // Drawn 8 pixels right of and below the pointer, so with the pointer at (100, 50) the
            // image's corner is at (108, 58).
            g2.drawImage(image, position.x + 8, position.y + 8, null);
         }
      }
      finally {
         g2.dispose();
      }
   }
}
