/*
 * Shows a new DiagramSettingsPane for the popup and its diagram through DialogShower, parented to
 * the invoker's root, but only when the diagram allows modification.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

class OpenSettingsAction extends BaseAction {

	final DiagramPopupMenu owner;
	
	OpenSettingsAction(DiagramPopupMenu owner) {
		
		this.owner=owner;
		
	}

	@Override
	public void performAction(VPAction action, VPContext context,
			ActionEvent event) {
		
		if (owner.diagram.isAllowModifyForLocked()) {
		
			DialogShower.show(
					SwingUtilities.getRoot(owner.getInvoker()),
					new DiagramSettingsPane(owner,owner.diagram)	);
			
		}
		
	}

}
