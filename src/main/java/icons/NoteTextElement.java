/*
 * Note element whose text lives in the inherited model property named "text", read and written
 * only through that key.
 */
package icons;

/** A note read from a drawing: the note's text. */
public class NoteTextElement extends ModelElement {
	public static final String TEXT_PROPERTY = "text";

	public NoteTextElement(ElementType type) {
		super(type);
	}

	public String getText() {
		return getModelPropertyAsString(TEXT_PROPERTY);
	}

	public boolean setText(String text) {
		return setModelPropertyAsString(TEXT_PROPERTY, text);
	}
}
