/*
 * Button listener that ignores its event and only asks the decision table panel to show its inline
 * editor.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RenameButtonListener implements ActionListener {

	final DecisionTablePanel panel;

	RenameButtonListener(DecisionTablePanel panel) {
		super();
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		panel.showInlineEditor();
	}

}
