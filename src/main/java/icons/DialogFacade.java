/*
 * Declares dialog operations for a project over an owner component: one element, several elements,
 * a message, a plain project dialog, and a name check.
 */
package icons;

import java.awt.Component;

/**
 * The dialogs shown for a project over a component: an element's, several elements', a message,
 * the project's own; and the check of a name.
 */
public interface DialogFacade {

	void showDialog(Project project, Component owner, ModelElement2 element);

	void showDialogs(Project project, Component owner, ModelElement2... elements);

	void showMessage(Project project, Component owner, String message);

	void showSimpleDialog(Project project, Component owner);

	boolean checkName(String name);
}
