/*
 * Button listener that hides the workspace panel through its toolbar view whenever the close
 * button is pressed.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseAction implements ActionListener {
	
	final ToolbarView view;
	
	CloseAction(ToolbarView view) {
		this.view = view;
	}

	public void actionPerformed(ActionEvent event) {
		this.view.hidePanel();
	}
}
