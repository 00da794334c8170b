/*
 * Class figure of type SysMLConstraintParameter by default, belonging to parametric diagrams;
 * subclasses may pass their own type.
 */
package icons;

public class ConstraintParameterFigure extends ClassFigure {
   public ConstraintParameterFigure() {
      super("SysMLConstraintParameter");
   }

   protected ConstraintParameterFigure(String type) {
      super(type);
   }

   @Override
   public String getDiagramType() {
      return "ParametricDiagram";
   }
}
