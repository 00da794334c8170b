/*
 * Forwards the item's action command unchanged to the diagram's executeCommand, with no lock check
 * and no undo batch around it.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

class ExecuteCommandAction extends BaseAction {

	final DiagramPopupMenu owner;
	
	ExecuteCommandAction(DiagramPopupMenu owner) {
		
		this.owner=owner;
		
	}

	@Override
	public void performAction(VPAction action, VPContext context,
			ActionEvent event) {
		
		owner.diagram.executeCommand(event.getActionCommand());
		
	}

}
