/*
 * Delegates to the popup's editDiagram only when the diagram reports that modification is allowed;
 * otherwise the item does nothing.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

class EditDiagramAction extends BaseAction {

	final DiagramPopupMenu owner;
	
	EditDiagramAction(DiagramPopupMenu owner) {
		
		this.owner=owner;
		
	}

	@Override
	public void performAction(VPAction action, VPContext context,
			ActionEvent event) {
		
		if (owner.diagram.isAllowModifyForLocked()) {
			
			owner.editDiagram();
			
		}
		
	}

}
