/*
 * Pairs a definition with a value and answers what the row factories ask. The kind, the label and
 * the offered choices all prefer the definition and fall back to the value. getDataType simply
 * returns the kind again, and the qualifier can come only from a definition.
 */
package icons;

/**
 * One line of a tagged-value editor: the definition a stereotype gives (may be null for a value
 * without definition) and the element's tagged value for it. The kind says which row edits it:
 * 1 a referenced model element, 2 a choice from the definition's values, 3 multi-line text,
 * 7 a yes/no choice; any other kind is edited as a line of text.
 */
public class HandlerBinding {
	final TaggedValueDefinition definition;
	final TaggedValue value;

	public HandlerBinding(TaggedValueDefinition definition, TaggedValue value) {
		this.definition = definition;
		this.value = value;
	}

	public TaggedValueDefinition getDefinition() {
		return definition;
	}

	public TaggedValue getValue() {
		return value;
	}

	/** The value type the definition gives; the value's own type when there is no definition. */
	public int getKind() {
		// Requires a non-null value whenever the definition is null.
		return definition != null ? definition.getValueType() : value.getValueType();
	}

	/** The name shown before the editor: the definition's name, else the value's. */
	public String getLabel() {
		String name = definition != null ? definition.getName() : null;
		// A definition whose name is null also falls back to the value's name.
		if (name == null && value != null) {
			name = value.getName();
		}
		// Never returns null, so a label can always be shown.
		return name == null ? "" : name;
	}

	/** The data type checked for a fixed-choice editor: the kind. */
	public int getDataType() {
		return getKind();
	}

	/** What qualifies the data type: the values the definition offers (null for none). */
	public String[] getDataTypeQualifier() {
		return definition != null ? definition.getOptions() : null;
	}
}
