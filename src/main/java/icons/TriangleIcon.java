/*
 * Small downward-pointing filled triangle in one color, drawn as three shrinking horizontal lines
 * of 5, 3 and 1 pixels starting at the top-left point.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

class TriangleIcon implements Icon {
   private final Color color;

   public TriangleIcon(Color color) {
      this.color = color;
   }

   public void paintIcon(Component c, Graphics g, int x, int y) {
      g.setColor(color);
      g.drawLine(x, y, x + 4, y);
      g.drawLine(x + 1, y + 1, x + 3, y + 1);
      g.drawLine(x + 2, y + 2, x + 2, y + 2);
   }

   /**
    * Width 6 and height 4 leave one pixel of space beyond the 5 by 3 drawing.
    */
   public int getIconWidth() {
      return 6;
   }

   public int getIconHeight() {
      return 4;
   }
}
