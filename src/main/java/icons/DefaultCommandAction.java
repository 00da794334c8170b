/*
 * Runs one fixed command string on the popup's diagram when the item fires, with no lock check and
 * no undo batch.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

class DefaultCommandAction extends BaseAction {

	final DiagramPopupMenu owner;
	
	DefaultCommandAction(DiagramPopupMenu owner) {
		
		this.owner=owner;
		
	}

	@Override
	public void performAction(VPAction action, VPContext context,
			ActionEvent event) {
		
		owner.diagram.executeCommand("oSwVsDfDlBx");
	}

}
