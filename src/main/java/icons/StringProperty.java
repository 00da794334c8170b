/*
 * Text property that adds HTML-form reads and writes through the owner's HTML string accessors,
 * alongside the plain access inherited from StringModelProperty.
 */
package icons;

/**
 * A text property whose value may be HTML (such as documentation).
 */
public class StringProperty extends StringModelProperty implements PlainProperty {

	public StringProperty(ModelElement2 owner, String name, String readableName, boolean modifiable, String defaultValue) {
		super(owner, name, readableName, modifiable, defaultValue);
	}

	/** Returns the value as HTML, with links when asked. */
	public String getHTMLValue(boolean withLinks) {
		return getModelPropertyOwner().getModelPropertyAsHTMLString(getName(), withLinks);
	}

	public boolean setHTMLValue(String html) {
		return getModelPropertyOwner().setModelPropertyAsHTMLString(getName(), html);
	}

	/** Sets the value as plain text, not as HTML. */
	public boolean setPlainValue(String text) {
		// Goes through the inherited plain setter, so this class applies no HTML conversion.
		return setValue(text);
	}
}
