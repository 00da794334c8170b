/*
 * Opens the compartment dialog for the popup's diagram with a true flag, parented to the root
 * component that holds the popup's invoker.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

class OpenCompartmentDialogAction extends BaseAction {

	final DiagramPopupMenu owner;
	
	OpenCompartmentDialogAction(DiagramPopupMenu owner) {
		
		this.owner = owner;
		
	}

	@Override
	public void performAction(VPAction action, VPContext context,
			ActionEvent event) {
		
		CompartmentDialog.showDialog(
				SwingUtilities.getRoot(owner.getInvoker()),
				owner.diagram,
				true	);
		
	}

}
