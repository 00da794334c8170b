/*
 * Builds a TestPlanStepIterationBlock and sets a ContainedElementHandler made from its template
 * element as the block's trailer.
 */
package icons;

public class TestPlanStepIterationBlockFactory extends ConditionReader {
   public TestPlanStepIterationBlockFactory() {
      super();
   }

   @Override
   protected Condition2 createElement() {
      return new TestPlanStepIterationBlock();
   }

   @Override
   protected void applyAttributes(Condition2 element, XmlElement template) {
      ((TestPlanStepIterationBlock)element).setTrailer(new ContainedElementHandler(template));
   }
}
