/*
 * Hands the diagram's configureLock the root component holding the popup's invoker as its parent,
 * without first checking whether modification is allowed.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

class ConfigureLockAction extends BaseAction {

	final DiagramPopupMenu owner;
	
	ConfigureLockAction(DiagramPopupMenu owner) {
		
		this.owner=owner;
		
	}

	@Override
	public void performAction(VPAction action, VPContext context,
			ActionEvent event) {
		
		owner.diagram.configureLock(
				SwingUtilities.getRoot(owner.getInvoker())	);
		
	}

}
