/*
 * A template for view controllers in which every step is abstract. The base class holds no state
 * and no code of its own. The order of the steps, and how a found element reaches openView or
 * prepareView, is set by the subclass and its callers. Subclasses must answer isSupported before
 * the other steps are of use, and dialogs use getMainComponent as their parent.
 */
package icons;

import java.awt.Component;

/**
 * Base of a view controller: it finds model elements by their model path, opens views of a type,
 * prepares the view of a document that was opened and asks the user for a key. Each step is the
 * subclass's.
 */
public abstract class ControllerBase {

	/** The element at the model path (the names from the root down), or null. */
	protected abstract ModelElement2 findElements(String[] modelPath);

	/** Opens a view of the type; false when there is no view of that type. */
	protected abstract boolean openView(String viewType, ViewContext context);

	/**
	 * The project the subclass works on.
	 */
	protected abstract Project getProject();

	/** The component the controller's dialogs are shown over. */
	protected abstract Component getMainComponent();

	/** Whether the controller may work in this program. */
	protected abstract boolean isSupported();

	/** Brings up the view of the document as the options ask. */
	protected abstract void prepareView(DiagramElement3 doc, ViewOptions viewOptions);

	/** Asks the user for a key: the message, the key shown at first, the title, the owner. */
	protected abstract String promptKey(String message, String initialKey, String options, Component owner);
}
