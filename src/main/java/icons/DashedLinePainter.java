/*
 * Paints connection lines with a one-pixel dashed stroke, built once and shared by every instance.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

public class DashedLinePainter extends BasePainter {

   /**
    * With a single entry, dashes and gaps are both 4 units long.
    */
   private static final float[] dashPattern = {4f};

   private static final BasicStroke dashedStroke = new BasicStroke(1, 
					    BasicStroke.CAP_BUTT, 
					    BasicStroke.JOIN_MITER, 
					    10f, dashPattern, 0f);

   public DashedLinePainter() {
     super(new LinePattern(2), null);
   }

   @Override
   protected void applyStroke(Graphics2D g2, Element2 element){
     g2.setStroke(resolveStroke(element, false, dashedStroke));
   }

}
