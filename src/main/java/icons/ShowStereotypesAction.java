/*
 * Sets the diagram's showStereotypes flag from the checkbox state inside an undo batch, and only
 * when the diagram allows modification.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

class ShowStereotypesAction extends BaseAction {

	final DiagramPopupMenu owner;
	
	ShowStereotypesAction(DiagramPopupMenu owner) {
		
		this.owner = owner;
		
	}

	@Override
	public void performAction(VPAction action, VPContext context,
			ActionEvent event) {
		
		if (owner.diagram.isAllowModifyForLocked()) {
		
			// The event source must be a JCheckBoxMenuItem, or the cast throws.
			boolean selected=((JCheckBoxMenuItem)event.getSource()).isSelected();
			
			final ChangeBatch undo=new ChangeBatch();
			
			undo.add(new UndoableLayout(
					owner.diagram,
					"Stereotypes",
					2,
					3,
					selected));
			
			undo.begin(0);
			
			ChangeRecorder mgr=ChangeRecorder.getCurrent();
			
			if (mgr!=null) {
				
				if (mgr.isEnabled()&&!mgr.isBusy()) {
					
					// Recorded only with an enabled, idle recorder, and before the setter, while
					// the old value is still in place.
					mgr.record(new SettingChange(owner.diagram,"showStereotypes",boolean.class));
					
				}
				
			}			
			
			owner.diagram.setShowStereotypes(selected);
			
			undo.commit();
			
		}		
		
	}

}
