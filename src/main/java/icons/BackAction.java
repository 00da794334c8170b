/*
 * Button listener for a toolbar's back button: each click is passed straight to the supplied
 * content's goBack method.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackAction implements ActionListener {
	private ToolbarContent content;
	
	final ToolbarView view;
	
	public BackAction(ToolbarView view, ToolbarContent content) {
		this.view = view;
		this.content = content;
	}

	public void actionPerformed(ActionEvent event) {
		content.goBack();
	}
}
