/*
 * Leaf class figure of type SysMLQuantityKind by default, used on block definition diagrams;
 * subclasses may pass another type.
 */
package icons;

public class QuantityKindFigure extends ClassFigure {
   public QuantityKindFigure() {
      super("SysMLQuantityKind");
   }

   protected QuantityKindFigure(String type) {
      super(type);
   }

   @Override
   public String getDiagramType() {
      return "BlockDefinitionDiagram";
   }

   @Override
   public boolean isLeaf() {
      return true;
   }
}
