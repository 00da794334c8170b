/*
 * On each press, passes the event source, cast to Component, to onAddAction so the panel can place
 * its offer beside the pressed button. A source that is not a Component throws ClassCastException.
 */
package icons;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The Add button of an element selector: lets the selector offer the elements to add, next to the
 * button.
 */
class SelectorAddListener implements ActionListener {

	private final ElementSelectorPanel panel;

	SelectorAddListener(ElementSelectorPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		panel.onAddAction((Component) e.getSource());
	}
}
