/*
 * Opens the diagram dialog for the popup's diagram, parented to the root component holding the
 * popup's invoker, with no lock check.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

class OpenDiagramDialogAction extends BaseAction {

	final DiagramPopupMenu owner;
	
	OpenDiagramDialogAction(DiagramPopupMenu owner) {
		
		this.owner=owner;
		
	}

	@Override
	public void performAction(VPAction action, VPContext context,
			ActionEvent event) {

		DiagramDialog.showDialog(SwingUtilities.getRoot(owner.getInvoker()),owner.diagram);
		
	}

}
