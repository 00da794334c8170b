/*
 * Sets the diagram's showPMIteration flag from the checkbox state inside an undo batch committed
 * before returning; it runs whatever the diagram's lock state.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

class ShowIterationAction extends BaseAction {

	final DiagramPopupMenu owner;
	
	ShowIterationAction(DiagramPopupMenu owner) {
		
		this.owner=owner;
		
	}

	@Override
	public void performAction(VPAction action, VPContext context,
			ActionEvent event) {
		
		boolean selected=((JCheckBoxMenuItem)event.getSource()).isSelected();
		
		final ChangeBatch undo=new ChangeBatch();
		
		undo.add(new UndoableLayout(
				owner.diagram,
				"Show Iteration",
				0,
				4,
				selected));
		
		undo.begin(0);
		
		ChangeRecorder mgr=ChangeRecorder.getCurrent();
		
		if (mgr!=null) {
			
			if (mgr.isEnabled()&&!mgr.isBusy()) {
				
				// Recorded only with an enabled, idle recorder, and before the setter, while the
				// old value is still in place.
				mgr.record(new SettingChange(owner.diagram,"showPMIteration",boolean.class));
				
			}
			
		}			
		
		owner.diagram.setShowPMIteration(selected);
		
		undo.commit();		
		
	}

}
