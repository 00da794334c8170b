/*
 * Connects the application's actions to the main window. Each action comes as a query that says
 * whether it is possible now, paired with a command that performs it, for recording, patterns and
 * type changes. Callers check the query before they run the command.
 */
package icons;

import java.awt.Component;

/**
 * What the main window does for the application's actions: recording, the editor pane, patterns
 * and changing an element's type. The main window implements it and registers itself with
 * {@link ApplicationModel#setController(UserModel)}.
 */
public interface UserModel {

	void startRecording();

	boolean canStartRecording();

	void stopRecording();

	boolean canStopRecording();

	/** Whether the editor pane is shown (a Boolean). */
	Object getEditorState();

	boolean isEditorAvailable();

	/** Applies a design pattern to the selected view. */
	void applyPattern(DiagramElement selected);

	boolean canApplyPattern();

	/** Whether an element of the model type may be changed to another type. */
	boolean canChangeType(String modelType);

	/** Asks for the new type of the element and changes it, with the component as dialog parent. */
	void changeType(ModelElement2 element, Component parent);
}
