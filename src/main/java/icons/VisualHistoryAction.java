/*
 * Shows the visual history of one element through the given version-control client. It passes the
 * spec view's root window and project, read from the builder at click time.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class VisualHistoryAction implements ActionListener {

	private VersionControlClient history;
	private DiagramElement3 target;
	private ModelElement2 element;
	final SpecPopupMenuBuilder builder;

	public VisualHistoryAction(SpecPopupMenuBuilder builder, VersionControlClient history,DiagramElement3 target, ModelElement2 element){
		this.builder=builder;
		this.history=history;
		this.target=target;
		this.element=element;
	}

	public void actionPerformed(ActionEvent e) {
		SpecView owner=builder.getOwner();
		history.showVisualHistory(SwingUtilities.getRoot(owner),owner.getProject(), element);
	}
}
