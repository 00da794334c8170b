/*
 * Note element whose text is stored in its "text" model property.
 */
package icons;

/**
 * A note: a model element whose content is its text. Model type "NOTE".
 */
public class NoteElement extends ModelElement {

	public static final String MODEL_TYPE = "NOTE";

	public NoteElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public String getText() {
		return getModelPropertyAsString("text");
	}

	/**
	 * Returns whatever setModelPropertyAsString reports for the change.
	 */
	public boolean setText(String text) {
		return setModelPropertyAsString("text", text);
	}
}
