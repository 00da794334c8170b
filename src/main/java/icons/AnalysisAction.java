/*
 * Shows an analysis panel for the elements fixed when the menu was built, in a dialog hosted on
 * the root window of the builder's spec view, using that view's project.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * Opens the analysis dialog for the selected elements
 */
class AnalysisAction implements ActionListener {

	private ModelElement2[] elements;
	final SpecPopupMenuBuilder builder;
	public AnalysisAction(SpecPopupMenuBuilder builder, ModelElement2[] me){
		this.builder=builder;
		elements=me;
	}	
	public void actionPerformed(ActionEvent e) {
		SpecView owner=builder.getOwner();
		DialogHost dialog=DialogHost.create(SwingUtilities.getRoot(owner), true);
		dialog.setContent(new AnalysisPanel(owner.getProject(),elements));
		dialog.showDialog();		
	}
}
