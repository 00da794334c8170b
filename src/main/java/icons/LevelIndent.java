/*
 * Builds nesting indentation by repeating the inherited indent text once per level of the current
 * element and rendering the result as one Paragraph.
 */
package icons;

/**
 * Writes indentText once per nesting level of the current item (a listed point or flow step),
 * as recorded in the condition context by the block that listed it. Nothing is written at level
 * 0 or when indentText is null.
 */
public class LevelIndent extends TestPlanStepIndent {

	@Override
	public void handleSource(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		ModelElement2 element = PointListBlock.elementOf(source);
		// A source that maps to no element counts as level 0.
		int level = element == null ? 0 : context.getLevel(element);
		String indentText = getIndentText();
		if (level > 0 && indentText != null) {
			StringBuilder text = new StringBuilder();
			// For example, indentText "--" at level 3 gives "------".
			for (int i = 0; i < level; i++) {
				text.append(indentText);
			}
			Paragraph indent = new Paragraph();
			indent.setText(text.toString());
			indent.render(out, source, context, sink);
		}
	}
}
