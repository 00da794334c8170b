/*
 * Each entry gets its own listener, bound when it is created to that entry's element. A press
 * ignores the event and passes the element to removeItem, which decides how the property changes.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The Remove button of one entry of an element selector: removes the entry's element from the
 * selector's property.
 */
class SelectorRemoveListener implements ActionListener {

	private final ElementSelectorPanel panel;

	private final DiagramElement element;

	SelectorRemoveListener(ElementSelectorPanel panel, DiagramElement element) {
		this.panel = panel;
		this.element = element;
	}

	public void actionPerformed(ActionEvent e) {
		panel.removeItem(element);
	}
}
