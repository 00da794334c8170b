/*
 * Leaf class figure of type SysMLUnit by default, used on block definition diagrams; subclasses
 * may pass another type.
 */
package icons;

public class UnitFigure extends ClassFigure {
   public UnitFigure() {
      super("SysMLUnit");
   }

   protected UnitFigure(String type) {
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
