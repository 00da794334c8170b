/*
 * Mutable holder for a single Color, null until setColor is called.
 */
package icons;

import java.awt.Color;

public class ColorHolder {
   private Color color;

   public void setColor(Color color) {
      this.color = color;
   }

   public Color getColor() {
      return color;
   }
}
