/*
 * Leaf class figure of type TestCase by default, shown on requirement diagrams; subclasses may
 * pass another type.
 */
package icons;

public class TestCaseFigure extends ClassFigure {
   public TestCaseFigure() {
      super("TestCase");
   }

   protected TestCaseFigure(String type) {
      super(type);
   }

   @Override
   public String getDiagramType() {
      return "RequirementDiagram";
   }

   @Override
   public boolean isLeaf() {
      return true;
   }
}
