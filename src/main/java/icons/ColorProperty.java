/*
 * String model property for colours. getColor falls back to the property's default when no value
 * is set, and setColor forwards to setValue and returns its result.
 */
package icons;

/**
 * A colour property of a model element, held as text (a colour value, or the value of a named
 * colour such as the shared one); unset, it reads as its default.
 */
public class ColorProperty extends StringModelProperty {

	public ColorProperty(ModelElement2 owner, String name, String readableName, boolean modifiable, String defaultValue) {
		super(owner, name, readableName, modifiable, defaultValue);
	}

	public String getColor() {
		String value = getValue();
		// Only a null value falls back to the default; any other stored text is returned as is.
		return value != null ? value : getDefaultValue();
	}

	public boolean setColor(String color) {
		return setValue(color);
	}
}
