/*
 * Opens the history of one element, by its id, through the application controller, passing the
 * spec view's root window and project read at click time.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class ElementHistoryAction implements ActionListener {

	private ModelElement2 element;
	final SpecPopupMenuBuilder builder;

	public ElementHistoryAction(SpecPopupMenuBuilder builder, VersionControlClient history, ModelElement2 element){
		this.builder=builder;
		this.element=element;
	}


	public void actionPerformed(ActionEvent e) {
		SpecView owner=builder.getOwner();
		Application.getInstance().getController().showHistory(SwingUtilities.getRoot(owner),
				owner.getProject(),
				new String[]{element.getId()});

	}
}
