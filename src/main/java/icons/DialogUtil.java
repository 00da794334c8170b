/*
 * Static entry points that open an element's specification, a plain message or the project
 * properties over an owner component, plus a name check for new element names.
 */
package icons;

import java.awt.Component;

/**
 * The dialogs of a project (see MessageDialogs): an element's specification, a message, the
 * project's properties; and whether a name may be given to an element.
 */
public final class DialogUtil {

	private DialogUtil() {
	}

	/** Opens the element's specification over the owner. */
	public static void show(Project project, Component owner, ModelElement2 element) {
		SpecificationDialog.open(-1, owner, element);
	}

	/** Opens the specification of each element in turn. */
	public static void show(Project project, Component owner, ModelElement2... elements) {
		// A null array opens nothing, and each element gets its own dialog, one after another.
		if (elements != null) {
			for (ModelElement2 element : elements) {
				SpecificationDialog.open(-1, owner, element);
			}
		}
	}

	public static void show(Project project, Component owner, String message) {
		Dialogs.showMessage(owner, message);
	}

	/** Shows the properties of the open project (as the ribbon's Project Properties). */
	public static void show(Project project, Component owner) {
		AppState.getInstance().getMainWindow().getActionRegistry().getProjectActions().showProjectProperties();
	}

	/**
	 * Whether the name may be given to an element: not blank, and without "::", which separates
	 * the names of an element's address.
	 */
	public static boolean check(String name) {
		// Example: "a::b" and "   " are rejected and "a:b" is accepted; null is rejected before
		// trim is reached.
		return name != null && name.trim().length() > 0 && name.indexOf("::") < 0;
	}
}
