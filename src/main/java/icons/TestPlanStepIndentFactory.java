/*
 * Builds a TestPlanStepIndent for its element; an indentText attribute overrides the tab default,
 * and an absent attribute keeps the tab.
 */
package icons;

public class TestPlanStepIndentFactory extends ConditionReader {
   public TestPlanStepIndentFactory() {
      super();
   }

   @Override
   protected Condition2 createElement() {
      return new TestPlanStepIndent();
   }

   @Override
   protected void applyAttributes(Condition2 element, XmlElement template) {
      TestPlanStepIndent indent = (TestPlanStepIndent)element;
      indent.setIndentText(template.getString("indentText", indent.getIndentText()));
   }
}
