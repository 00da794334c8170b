/*
 * Plain holder filled step by step as attribute changes are read. It does not choose between the
 * two values itself, and both start null.
 */
package icons;

/**
 * The new value of a list property gathered from the attribute changes of an update change: the
 * text value (a reference) and the string value (from the "_string" attribute). The string value
 * wins when both are set.
 */
public class PendingValue {

	/**
	 * The owning change is fixed at construction; the two values may be set in any order and more
	 * than once.
	 */
	private final ContainerNode change;
	private String stringValue;
	private TextValue textValue;

	public PendingValue(ContainerNode change) {
		this.change = change;
	}

	/** The update change the value belongs to. */
	public ContainerNode getChange() {
		return change;
	}

	public String getStringValue() {
		return stringValue;
	}

	public void setStringValue(String stringValue) {
		this.stringValue = stringValue;
	}

	public TextValue getTextValue() {
		return textValue;
	}

	public void setTextValue(TextValue textValue) {
		this.textValue = textValue;
	}
}
