/*
 * Leaf component figure whose minimum width and height come from its own settings, or else from
 * the diagram element.
 */
package icons;

public class ComponentFigure extends ComponentBase {
   @Override
   public boolean isLeaf() {
      return true;
   }

   public int getMinWidth() {
      int width = this.getWidthSetting();
      // A setting of 0 counts as unset: the value comes from a SizeConstraint element, or is 1
      // otherwise; e.g. width 0 with a plain element gives 1.
      if(width == 0) {
         DiagramElement3 element = this.getDiagramElement();
         if(element instanceof SizeConstraint) {
            width = ((SizeConstraint)element).getDefaultWidth();
         } else {
            width = 1;
         }
      }

      return width;
   }

   public int getMinHeight() {
      int height = this.getHeightSetting();
      if(height == 0) {
         DiagramElement3 element = this.getDiagramElement();
         if(element instanceof SizeConstraint) {
            height = ((SizeConstraint)element).getDefaultHeight();
         } else {
            height = 1;
         }
      }

      return height;
   }
}
