/*
 * Leaf sized figure, not fixed-size and with fixed value 4, whose dimension falls back to the
 * diagram element when its own setting is unset.
 */
package icons;

public class FixedSizeFigure extends SizedFigure implements SizedElement {
   @Override
   public boolean isLeaf() {
      return true;
   }

   @Override
   public boolean isFixedSize() {
      return false;
   }

   public int getFixedValue() {
      return 4;
   }

   public int getDimension() {
      // A setting of 0 is replaced by the dimension of a MeasureElement element, or by 1 when the
      // element is not one.
      int dimension = this.getDimensionSetting();
      if(dimension == 0) {
         DiagramElement3 element = this.getDiagramElement();
         if(element instanceof MeasureElement) {
            dimension = ((MeasureElement)element).getDimension();
         } else {
            dimension = 1;
         }
      }

      return dimension;
   }
}
