package icons;

/**
 * Reads a FlowOfEventIndent element: indentText written once per nesting level of a flow step. The
 * point indents of use case notes and conversations read the same way.
 */
public class FlowOfEventIndentFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new LevelIndent();
	}

	/** A missing indentText keeps the default tab. */
	@Override
	protected void applyAttributes(Condition2 condition, XmlElement element) {
		LevelIndent indent = (LevelIndent) condition;
		indent.setIndentText(element.getString("indentText", indent.getIndentText()));
	}
}
