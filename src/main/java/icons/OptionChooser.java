package icons;

import java.awt.Component;

/**
 * Lets the use case panels ask the user to choose among model objects (e.g. the diagram a
 * reference should open), in one dialog or in several at once; the use case window provides it
 * (see OptionDialogHelper).
 */
public interface OptionChooser {

	/** The option chosen, or null when the dialog was cancelled. */
	ModelObject showOptionDialog(Component owner, DiagramProject project, ModelObject defaultOption, String message, ModelObject[] options,
			String[] optionTexts);

	/** The options chosen, or null when the dialog was cancelled. */
	ModelObject[] showOptionDialogs(Component owner, DiagramProject project, ModelObject[] defaultOptions, String[] defaultTexts,
			boolean allSelected, ModelObject[] options, String[] optionsEnabled);

	/** True when the dialogs block the window until closed. */
	boolean isModal();

	/** The value chosen when the user picks nothing, or null. */
	Object getDefaultValue();
}
