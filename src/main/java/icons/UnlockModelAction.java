/*
 * Calls the diagram's unlock with the root component that holds the popup's invoker, so any UI it
 * shows has that parent.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

class UnlockModelAction
extends BaseAction {

	final DiagramPopupMenu owner;
	
	UnlockModelAction(DiagramPopupMenu owner) {
		this.owner=owner;
	}

	@Override
	public void performAction(VPAction action, VPContext context,
			ActionEvent event) {
		owner.diagram.unlock(SwingUtilities.getRoot(owner.getInvoker()));
	}

}
