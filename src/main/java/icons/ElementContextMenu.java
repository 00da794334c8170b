/*
 * Opens the ordinary element popup for an element shown outside the model tree. The menu is built
 * on the element's proxy, and the static show makes a new menu and pops it up at the mouse event.
 */
package icons;

import java.awt.event.MouseEvent;

/**
 * The popup of a model element listed outside the model tree (e.g. a search result of the
 * project browser): the element popup, built on the element's proxy.
 */
class ElementContextMenu extends ElementPopupMenu {

	ElementContextMenu(ModelElement2 element, MenuListener2 listener) {
		// The cast requires every element passed in to be a ModelElement; any other ModelElement2
		// throws ClassCastException.
		super(((ModelElement) element).getMetaModelProxy(), listener);
	}

	/** Shows the element's popup at the mouse event. */
	static void show(ModelElement2 element, MouseEvent e, MenuListener2 listener) {
		new ElementContextMenu(element, listener).showPopup(e);
	}
}
