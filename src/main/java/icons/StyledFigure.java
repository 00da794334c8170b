/*
 * Style figure that is never visible, treats kinds 3 to 6 as special, and builds new black fill
 * and line styles on each call.
 */
package icons;

import java.awt.Color;

public class StyledFigure extends StyleBase {
   @Override
   public boolean isSpecialKind(int kind) {
      // Any other kind, such as 2 or 7, is not special.
      return kind == 5 || kind == 3 || kind == 4 || kind == 6;
   }

   @Override
   public boolean isVisible() {
      return false;
   }

   @Override
   public FillStyle getFillStyle() {
      FillStyle fillStyle = new FillStyle(null);
      fillStyle.setFillType(1);
      fillStyle.setColor(Color.BLACK);
      return fillStyle;
   }

   @Override
   public FigureLineStyle getLineStyle() {
      FigureLineStyle lineStyle = new FigureLineStyle(null);
      lineStyle.setColor(Color.BLACK);
      return lineStyle;
   }
}
