/*
 * Calls the diagram's lockWithUI with the root component that holds the popup's invoker, so any UI
 * it shows has that parent.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

class LockDiagramAction extends BaseAction {

	final DiagramPopupMenu owner;
	
	LockDiagramAction(DiagramPopupMenu owner) {
		
		this.owner=owner;
		
	}

	@Override
	public void performAction(VPAction action, VPContext context,
			ActionEvent event) {
		
		owner.diagram.lockWithUI(SwingUtilities.getRoot(owner.getInvoker()));
		
	}

}
