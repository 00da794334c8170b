/*
 * Renders indentText repeated once per nesting level of the current step, using the level that
 * TestPlanStepIterationBlock.collectPoints records in the ConditionContext through setPath; for
 * example, level 2 with the default tab gives two tabs.
 */
package icons;

public class TestPlanStepIndent extends Condition2 {
   private String indentText = "\t";

   public TestPlanStepIndent() {
      super();
   }

   public String getIndentText() {
      return this.indentText;
   }

   public void setIndentText(String indentText) {
      this.indentText = indentText;
   }

   @Override
   protected void renderElement(ExportContext exportContext, ExecutionNode renderContext, ConditionContext conditionContext, FilterOutput output) {
      ModelElement2 parent = renderContext.metaModelElement;
      int level = 0;
      if(parent instanceof ChildElement) {
         level = conditionContext.getLevel((ChildElement)parent);
      }

      // Top-level steps (level 0), elements that are not ChildElements, and a null indentText
      // produce no output.
      if(level > 0 && this.indentText != null) {
         // level * 2 is only an initial capacity; the buffer grows when indentText is longer than
         // two characters.
         StringBuffer text = new StringBuffer(level * 2);

         for(int i = 0; i < level; ++i) {
            text.append(this.indentText);
         }

         Paragraph indent = new Paragraph();
         indent.setText(text.toString());
         indent.render(exportContext, (Object)renderContext, conditionContext, output);
      }

   }
}
