/*
 * Paints a filled triangle that points down for a selected button and right otherwise. The colour
 * comes from the component, or light gray when it is disabled. The Graphics state is saved before
 * painting and restored afterwards.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.Icon;

/**
 * The arrow of a popup button: an 8 by 8 triangle centred in a 16 by 16 icon. It points down when active and right otherwise.
 */
public class ArrowStyle implements Icon {
   public static Color getArrowColor() {
      // A new Color is made on each call.
      return new Color(50, 66, 118);
   }

   /**
    * Only a selected button counts as active.
    */
   protected boolean isActive(Component c) {
      // Components that are not buttons always count as inactive, so they get the right-pointing
      // arrow.
      return c instanceof AbstractButton ? ((AbstractButton)c).isSelected() : false;
   }

   public void paintIcon(Component c, Graphics g, int x, int y) {
      int w = 8;
      int h = 8;
      // (16 - 8) / 2 = 4 pixels of offset on each axis.
      x += (this.getIconWidth() - w) / 2;
      y += (this.getIconHeight() - h) / 2;
      // Taken before the translate and colour change, so the finally block can undo them even if
      // painting throws.
      GraphicsState state = new GraphicsState(g);

      try {
         int[] points_x;
         int[] points_y;
         if (this.isActive(c)) {
            // With w = h = 8, the points are (0,1), (8,1), (4,6); 8 / 4 * 3 is computed in float
            // and truncated to 6.
            points_x = new int[]{0, w, w / 2};
            // Down arrow: top edge at y 1, apex at (4, 6).
            points_y = new int[]{1, 1, (int)((float)h / 4.0F * 3.0F)};
         } else {
            // Right arrow: tip at (6, 4).
            points_x = new int[]{0, (int)((float)w / 4.0F * 3.0F), 0};
            points_y = new int[]{0, h / 2, h};
         }

         g.translate(x, y);
         // A disabled component always gets light gray, whatever its foreground colour.
         if (c.isEnabled()) {
            g.setColor(c.getForeground());
            g.fillPolygon(points_x, points_y, points_x.length);
         } else {
            g.setColor(Color.LIGHT_GRAY);
            g.fillPolygon(points_x, points_y, points_x.length);
         }

         // Translates back explicitly before the restore in the finally block.
         g.translate(-x, -y);
      } finally {
         state.restore();
      }

   }

   public int getIconWidth() {
      return 16;
   }

   public int getIconHeight() {
      return 16;
   }
}
