/*
 * Sets the selectable flag on every shape of the diagram inside one undo batch, and only when the
 * diagram allows modification.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;
import java.util.Iterator;

class MakeAllSelectableAction extends BaseAction {

	final DiagramPopupMenu owner;
	
	MakeAllSelectableAction(DiagramPopupMenu owner) {
		
		this.owner=owner;
		
	}

	@Override
	public void performAction(VPAction action, VPContext context,
			ActionEvent event) {
		
		if (owner.diagram.isAllowModifyForLocked()) {
		
			// Boolean.valueOf gives true only for "true" in any letter case; any other command,
			// null included, gives false.
			boolean selectable=Boolean.valueOf(event.getActionCommand());
			
			final ChangeBatch undo=new ChangeBatch();
			
			undo.add(new ChangeLabel(
					owner.diagram,
					"Make All Selectable",
					0,
					4,
					selectable	));
			
			undo.begin(0);
			
			// Each element from shapeIterator must be a ComponentState, or the cast throws
			// ClassCastException.
			for (Iterator i=owner.diagram.shapeIterator();i.hasNext();) {
				
				ComponentState item=(ComponentState)i.next();
				
				item.setSelectable(selectable);
				
			}
			
			undo.commit();
			
		}
		
	}

}
