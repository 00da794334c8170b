/*
 * Starts a version-control commit for the selected elements together with the diagram the spec
 * view shows. It passes the view's root window and project, both read from the builder at click
 * time.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class CommitAction implements ActionListener {

	private VersionControlClient history;
	private DiagramElement3 target;
	private ModelElement2[] elements;
	final SpecPopupMenuBuilder builder;

	public CommitAction(SpecPopupMenuBuilder builder, VersionControlClient history,DiagramElement3 target, ModelElement2[] elements){
		this.builder=builder;
		this.history=history;
		this.target=target;
		this.elements=elements;
	}


	public void actionPerformed(ActionEvent e) {
		SpecView owner=builder.getOwner();
		history.commit(SwingUtilities.getRoot(owner),
				owner.getProject(),
				new DiagramElement3[]{target},null,elements);

	}
}
