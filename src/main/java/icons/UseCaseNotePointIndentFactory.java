package icons;

/** Reads an indent element: indentText written once per nesting level of a use case note point. */
public class UseCaseNotePointIndentFactory extends ConditionReader {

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
