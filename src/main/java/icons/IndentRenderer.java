/*
 * Writes indentation before a procedure step by repeating the indent text once per nesting level,
 * with the level taken from the condition context.
 */
package icons;

public class IndentRenderer extends Condition2 {

	private String indentText = "\t";
	
	public String getIndentText() {
		return indentText;
	}
	public void setIndentText(String indentText) {
		this.indentText = indentText;
	}	
	
	@Override
	protected void renderElement(ExportContext ctx, ExecutionNode element, ConditionContext context, FilterOutput output) {
		ModelElement2 metaModelElement = element.metaModelElement;
		int indentLevel = 0;
		if (metaModelElement instanceof ProcedureStep) {
			indentLevel = context.getIndentLevel((ProcedureStep) metaModelElement);
		}
		// Level 0, elements that are not steps and a null indent text write nothing; level 2 with
		// the default tab writes one paragraph of two tabs.
		if (indentLevel > 0) {
			if (indentText != null) {
				StringBuffer buffer = new StringBuffer(indentLevel * 2);
				for (int i = 0; i < indentLevel; ++i) {
					buffer.append(indentText);
				}
				Paragraph l = new Paragraph();
				l.setText(buffer.toString());
				l.render(ctx, element, context, output);
			}
		}
	}
}
