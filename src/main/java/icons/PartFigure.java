/*
 * Part figure whose dimension, when its own setting is 1, is taken from the diagram element
 * through DimensionHelper.
 */
package icons;

public class PartFigure extends PartBase implements Measurable {
   public int getDimension() {
      int dimension = this.getDimensionSetting();
      if(dimension == 1) {
         DiagramElement3 element = this.getDiagramElement();
         dimension = DimensionHelper.dimensionOf(element);
      }

      return dimension;
   }
}
