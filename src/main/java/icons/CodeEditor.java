/*
 * Subclasses change the parsed code and override buildCode to put the line back together. apply is
 * the public way in.
 */
package icons;

/**
 * Edits the code line of a class's relationship that a document section keeps (such as "public
 * virtual Base" for a base class): the section's code is split into its leading modifiers and the
 * text after them ({@link #code}); {@link #applyTo} writes the line {@link #buildCode} makes to
 * the relationship (its "code" property) and back to the section.
 */
public abstract class CodeEditor {
	/**
	 * May be null. Then the code starts out empty and applyTo sets only the relationship's
	 * property.
	 */
	private final Section section;
	protected final CodeLine code;

	protected CodeEditor(AttributeKey owner, Section section, ServiceHandle service) {
		this.section = section;
		// The section is parsed once, here, so changes made to it later are not seen through code.
		this.code = CodeLine.parse(section == null ? null : section.getCode());
	}

	/** Writes the code line to the relationship and to the section. */
	protected void applyTo(Dependency element) {
		// The same string goes to both places, so after applyTo the property and the section hold
		// the same line.
		String line = buildCode();
		element.setModelPropertyAsString("code", line);
		if (section != null) {
			section.setCode(line);
		}
	}

	/** The code line as edited; by default the text without modifiers. */
	protected String buildCode() {
		return code.getText();
	}

	/** Applies the edited code to the relationship. */
	public void apply(Dependency element) {
		applyTo(element);
	}
}
