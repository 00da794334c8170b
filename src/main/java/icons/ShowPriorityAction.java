/*
 * Sets the diagram's showPMPriority flag from the checkbox state inside an undo batch committed
 * before returning; it runs whatever the diagram's lock state.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

class ShowPriorityAction extends BaseAction {

	final DiagramPopupMenu owner;
	
	ShowPriorityAction(DiagramPopupMenu owner) {
		
		this.owner=owner;
		
	}

	@Override
	public void performAction(VPAction action, VPContext context,
			ActionEvent event) {
		
		boolean selected=((JCheckBoxMenuItem)event.getSource()).isSelected();
		
		final ChangeBatch undo=new ChangeBatch();
		
		undo.add(new UndoableLayout(
				owner.diagram,
				"Show Priority",
				0,
				4,
				selected));
		
		undo.begin(0);
		
		ChangeRecorder mgr=ChangeRecorder.getCurrent();
		
		if (mgr!=null) {
			
			if (mgr.isEnabled()&&!mgr.isBusy()) {
				
				// Recorded only with an enabled, idle recorder, and before the setter, while the
				// old value is still in place.
				mgr.record(new SettingChange(owner.diagram,"showPMPriority",boolean.class));
				
			}
			
		}			
		
		owner.diagram.setShowPMPriority(selected);
		
		undo.commit();		
		
	}

}
