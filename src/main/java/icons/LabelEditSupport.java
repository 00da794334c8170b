package icons;

/**
 * What an in-place label editor asks of the shape whose label it edits: whether a typed name is
 * allowed, how the plain text is translated for display, and a refresh of the label afterwards.
 */
public interface LabelEditSupport {
	/** Whether the name may be given to the shape. */
	boolean isNameAllowed(String name);

	/** The text shown in the label for the plain text typed. */
	String translateText(String plainText);

	/** Refreshes the label text from the model. */
	void requestLabelUpdate(boolean forceUpdate);
}
