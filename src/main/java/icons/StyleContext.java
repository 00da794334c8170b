/*
 * An immutable value holding two colours and a paint mode. All three are fixed in the constructor
 * and only read afterwards.
 */
package icons;

import java.awt.Color;

/**
 * The style a symbol layer is drawn in: the colour of the inner rings (filled areas) and of the
 * outer rings (lines), and the paint mode of new brushes (0 fills strokes, any other outlines them).
 */
public class StyleContext {

   private final Color innerColor;
   private final Color outerColor;
   /**
    * Zero means strokes are filled; every other value, including a negative one, means outlined.
    */
   private final int paintMode;

   public StyleContext(Color innerColor, Color outerColor, int paintMode) {
      this.innerColor = innerColor;
      this.outerColor = outerColor;
      this.paintMode = paintMode;
   }

   public Color getInnerColor() {
      return innerColor;
   }

   public Color getOuterColor() {
      return outerColor;
   }

   public int getPaintMode() {
      return paintMode;
   }
}
