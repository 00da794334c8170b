/*
 * Fixed 8 by 8 pixel solid gray square icon; the Graphics state is captured first and restored in
 * the finally block, so colour and translation return even if painting fails.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

class GrayBoxIcon implements Icon {
   public void paintIcon(Component c, Graphics g, int x, int y) {
      int w = this.getIconWidth();
      int h = this.getIconHeight();
      GraphicsState state = new GraphicsState(g);

      try {
         g.translate(x, y);
         g.setColor(Color.gray);
         g.fillRect(0, 0, w, h);
         g.translate(-x, -y);
      } finally {
         state.restore();
      }
   }

   public int getIconWidth() {
      return 8;
   }

   public int getIconHeight() {
      return 8;
   }
}
