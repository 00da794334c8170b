/*
 * Turns navigation requests into calls on an AppContext4: selecting goes to showElement, opening
 * goes to openElement with the element's meta-model element, and reload goes to the view manager's
 * refreshTree.
 */
package icons;

import java.awt.Component;
import java.awt.Window;

/**
 * Takes the user to elements in a main window: the element becomes the window's selection, or is
 * opened (its use case details or first diagram); reload shows the model again after its cached
 * data was dropped.
 */
public class EditorNavigator {

	private final AppContext4 context;

	EditorNavigator(AppContext4 context) {
		this.context = context;
	}

	/** Makes the element the window's selection, when the document is open. */
	public void showElement(Component parent, ProjectDocument document, DiagramElement element) {
		// A null document is treated like an open one; a null element does nothing.
		if (element != null && (document == null || document.isOpen())) {
			context.showElement(element);
		}
	}

	/** Makes the element the window's selection; the options say how it is shown. */
	public void showWithOptions(Component parent, DiagramElement element, DisplayOption[] options) {
		if (element == null) {
			return;
		}
		// An OPEN option anywhere in the array opens the element instead of selecting it; null or
		// empty options only select it.
		for (int i = 0; options != null && i < options.length; i++) {
			if (options[i] == DisplayOption.OPEN) {
				showElementIn(parent, element);
				return;
			}
		}
		context.showElement(element);
	}

	/** Whether the user can reach the document's elements: the document is open. */
	public boolean canAccess(Component parent, ProjectDocument document) {
		return document != null && document.isOpen();
	}

	/** Opens the element (see AppContext4.openElement). */
	public void showElementIn(Component parent, DiagramElement element) {
		// An element without a meta-model element cannot be opened and is left alone.
		ModelElement model = element != null ? element.getMetaModelElement() : null;
		if (model != null) {
			context.openElement(model);
		}
	}

	/** Shows the model again in the views of the window. */
	public void reload(Window window) {
		context.viewManager.refreshTree();
	}
}
