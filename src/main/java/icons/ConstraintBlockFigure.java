/*
 * Block figure of type SysMLConstraintBlock by default, shown on block definition diagrams;
 * subclasses may pass their own type.
 */
package icons;

public class ConstraintBlockFigure extends BlockFigure {
   public ConstraintBlockFigure() {
      super("SysMLConstraintBlock");
   }

   protected ConstraintBlockFigure(String type) {
      super(type);
   }

   @Override
   public String getDiagramType() {
      return "BlockDefinitionDiagram";
   }
}
