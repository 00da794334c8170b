/*
 * Holds a text field's text, field type and placeholder, starting from WFAndroidTextField
 * defaults. Each setter adds its change to the ChangeSet before the field is overwritten, then
 * fires an event named after the field.
 */
package icons;

public class AndroidTextFieldProperties extends ElementHolder
{
	/**
	 * These defaults are read once when the class initialises; fieldType arrives as a Long and is
	 * narrowed with intValue().
	 */
	public static final String defaultText = (String) ModelDefaults.getDefault("WFAndroidTextField", "text");
	public static final int defaultFieldType = ((Long) ModelDefaults.getDefault("WFAndroidTextField", "fieldType")).intValue();
	public static final String defaultPlaceholder = (String) ModelDefaults.getDefault("WFAndroidTextField", "placeholder");

	private String text;
	private int fieldType;
	private String placeholder;

	/**
	 * The fields are assigned directly, so construction records no change and fires no event.
	 */
	public AndroidTextFieldProperties(ComponentNode componentNode)
	{
		super(componentNode);
		text = defaultText;
		fieldType = defaultFieldType;
		placeholder = defaultPlaceholder;
	}

	public void setText(String text, ChangeSet changeSet) {
		changeSet.addChange(new TextFieldTextChange(this));
		this.text = text;
		this.getElement().firePropertyChanged("text");
	}

	public String getText() {
		return text;
	}

	public void setFieldType(int fieldType, ChangeSet changeSet) {
		changeSet.addChange(new TextFieldFieldTypeChange(this));
		this.fieldType = fieldType;
		this.getElement().firePropertyChanged("fieldType");
	}

	public int getFieldType() {
		return fieldType;
	}

	public void setPlaceholder(String placeholder, ChangeSet changeSet) {
		changeSet.addChange(new TextFieldPlaceholderChange(this));
		this.placeholder = placeholder;
		this.getElement().firePropertyChanged("placeholder");
	}

	public String getPlaceholder() {
		return placeholder;
	}
}
