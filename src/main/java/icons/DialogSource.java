/*
 * Reads the header color and the title of a desktop wireframe dialog element from its model
 * properties, falling back to a default for each when the property is unset.
 */
package icons;

/**
 * The model element of a dialog on a desktop wireframe ("WFDesktopDialog"), shown by
 * {@link DialogPanel}: its header background color and its title, read from the element's
 * properties. A property never set reads as the dialog's default.
 */
public class DialogSource extends ModelElement {

	public static final String MODEL_TYPE = "WFDesktopDialog";

	public DialogSource() {
		setModelType(MODEL_TYPE);
	}

	public DialogSource(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The header background color as an int RGB. */
	public int getDefaultHeaderBackgroundColor() {
		// A stored string marks the property as set, and only then is it read as an int; otherwise
		// the type's registered default, held as a Long, is narrowed to int.
		return getModelPropertyAsString("headerBackgroundColor") != null ? getModelPropertyAsInt("headerBackgroundColor")
				: ((Long) ModelDefaults.getDefaultValue(MODEL_TYPE, "headerBackgroundColor")).intValue();
	}

	public String getDefaultTitle() {
		String title = getModelPropertyAsString(DialogPanel.titleKey);
		return title != null ? title : DialogTitleModel.defaultTitle;
	}
}
