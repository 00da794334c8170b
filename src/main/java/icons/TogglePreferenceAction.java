/*
 * Sets the workspace's diagram preference option from a checkbox inside an undo batch, and only
 * when the diagram allows modification.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

class TogglePreferenceAction extends BaseAction {

	final DiagramPopupMenu owner;
	
	TogglePreferenceAction(DiagramPopupMenu owner) {
		
		this.owner = owner;
		
	}

	@Override
	public void performAction(VPAction action, VPContext context,
			ActionEvent event) {
		
		if (owner.diagram.isAllowModifyForLocked()) {

			Object src=event.getSource();
					
			// A source that is not a JCheckBoxMenuItem is ignored, and no batch is started.
			if (src instanceof JCheckBoxMenuItem) {
				
				final ChangeBatch undo=new ChangeBatch();
								
				undo.begin(0);

				// Unlike getCurrent, the editable recorder is used here, and it records with no
				// enabled or busy check.
				ChangeRecorder mgr=ChangeRecorder.getEditable();
				
				if (mgr!=null) {
					
					mgr.record(new PreferenceChange());
					
				}			
				
				owner.diagram.getWorkspace().getManager().getPreferences().getDiagramPreferences().setOptionEnabled(((JCheckBoxMenuItem)src).isSelected());
				
				undo.commit();
				
			}
			
		}
		
	}

}
