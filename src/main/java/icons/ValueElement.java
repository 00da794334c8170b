/*
 * Keeps its text in the generic model property "text", so the getter and setter read and write the
 * same stored value as any code using TEXT_PROPERTY.
 */
package icons;

/** A value read from a drawing (such as a slot or tagged value shape): its text. */
public class ValueElement extends ModelElement {
	public static final String TEXT_PROPERTY = "text";

	public ValueElement(ElementType type) {
		super(type);
	}

	public String getText() {
		return getModelPropertyAsString(TEXT_PROPERTY);
	}

	public boolean setText(String text) {
		return setModelPropertyAsString(TEXT_PROPERTY, text);
	}
}
