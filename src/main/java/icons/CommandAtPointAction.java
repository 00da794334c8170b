/*
 * Runs the operation named by the item's action command on the diagram, passing a new Point copied
 * from the popup location, and only if the diagram allows modification.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.Point;
import java.awt.event.ActionEvent;

class CommandAtPointAction extends BaseAction {

	final DiagramPopupMenu owner;
	
	CommandAtPointAction(DiagramPopupMenu owner) {
		
		this.owner=owner;
		
	}

	@Override
	public void performAction(VPAction action, VPContext context,
			ActionEvent event) {

		if (owner.diagram.isAllowModifyForLocked()) {
		
			owner.diagram.performOperation(
					event.getActionCommand(),
					(Object)new Point(owner.popupLocation.x,owner.popupLocation.y)	);
			
		}
		
	}

}
