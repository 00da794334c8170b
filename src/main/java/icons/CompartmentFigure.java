/*
 * Leaf compartment figure that reports itself as not fixed-size, with fixed value 4.
 */
package icons;

public class CompartmentFigure extends CompartmentBase implements SizedElement {
   @Override
   public boolean isFixedSize() {
      return false;
   }

   public int getFixedValue() {
      return 4;
   }

   @Override
   public boolean isLeaf() {
      return true;
   }
}
