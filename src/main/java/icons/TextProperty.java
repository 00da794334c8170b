/*
 * String property that differs from its base only in reporting TYPE_TEXT as its kind, so it keeps
 * the base's value and default handling.
 */
package icons;

/**
 * A long (multi-line) text property, such as a note's text or a documentation part.
 */
public class TextProperty extends StringModelProperty {

	public TextProperty(ModelElement2 owner, String name, String readableName, boolean modifiable, String defaultValue) {
		super(owner, name, readableName, modifiable, defaultValue);
	}

	@Override
	public int getPropertyType() {
		return TYPE_TEXT;
	}
}
