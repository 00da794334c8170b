/*
 * Leaf class figure of type SysMLFlowSpecification by default, for block definition diagrams;
 * subclasses may pass another type.
 */
package icons;

public class FlowSpecificationFigure extends ClassFigure {
   public FlowSpecificationFigure() {
      super("SysMLFlowSpecification");
   }

   protected FlowSpecificationFigure(String type) {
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
