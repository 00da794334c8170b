/*
 * Keeps the drawn text; the type name, or "Multiplicity" when no type is given, names the element,
 * with no repository.
 */
package icons;

/**
 * A multiplicity read from an imported drawing: the text of the label shape next to a connector
 * end, e.g. "0..*".
 */
public class ViewMultiplicity extends ModelElement {
	private String text;

	public ViewMultiplicity(ElementType type) {
		super(type != null ? type.getName() : "Multiplicity", null);
	}

	public void setText(String text) {
		this.text = text;
	}

	/** The text as drawn, or the element's name when no text was read. */
	public String getLabel() {
		return text != null ? text : getName();
	}

	/** The multiplicity: the label without blanks. */
	public String getMultiplicity() {
		String label = getLabel();
		// All whitespace is removed, not just at the ends, so "0 .. *" gives "0..*"; a null label
		// stays null.
		return label == null ? null : label.replaceAll("\\s+", "");
	}
}
