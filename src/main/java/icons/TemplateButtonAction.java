/*
 * On a main click, runs the first of the given template actions through the toolbar's editor.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

/** Main click of the template button: inserts the first template. */
class TemplateButtonAction extends AbstractAction {
	private final TextToolBar toolBar;
	private final Action[] templates;

	TemplateButtonAction(TextToolBar toolBar, Action[] templates) {
		this.toolBar = toolBar;
		this.templates = templates;
	}

	public void actionPerformed(ActionEvent e) {
		// Needs at least one template; an empty array throws ArrayIndexOutOfBoundsException here.
		toolBar.editor.performAction(templates[0], e);
	}
}
