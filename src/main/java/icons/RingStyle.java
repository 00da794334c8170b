/*
 * Holds an immutable pair, a colour and an integer, for painting one ring. Both values are set
 * once in the constructor and only read afterwards.
 */
package icons;

import java.awt.Color;

/**
 * The colour and value (opacity in percent, or line strength) a symbol layer ring is painted with.
 */
public final class RingStyle {
   private final Color color;
   private final int value;

   public RingStyle(Color color, int value) {
      this.color = color;
      this.value = value;
   }

   public Color getColor() {
      return color;
   }

   public int getValue() {
      return value;
   }
}
