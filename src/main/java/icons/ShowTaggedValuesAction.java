/*
 * Applies the tagged-value display option chosen in the menu built by TaggedValuesMenuListener,
 * reaching the diagram through that listener's owner, inside an undo batch when modification is
 * allowed.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

class ShowTaggedValuesAction extends BaseAction {

	final TaggedValuesMenuListener listener;
	
	ShowTaggedValuesAction(TaggedValuesMenuListener listener) {
		
		this.listener=listener;
		
	}

	@Override
	public void performAction(VPAction action, VPContext context,
			ActionEvent event) {

		if (listener.owner.diagram.isAllowModifyForLocked()) {
			
			final ChangeBatch undo=new ChangeBatch();
			
			undo.add(new ChangeLabel(
					listener.owner.diagram,
					"Show Tagged Values",
					1	));
			
			undo.begin(0);
			
			ChangeRecorder mgr=ChangeRecorder.getCurrent();
			
			if (mgr!=null) {
				
				if (mgr.isEnabled()&&!mgr.isBusy()) {
					
					// Both settings are recorded before the single setShowTaggedValues call, and
					// only with an enabled, idle recorder.
					mgr.record(new SettingChange(listener.owner.diagram,"showTaggedValues",boolean.class));
					mgr.record(new SettingChange(listener.owner.diagram,"hideEmptyTaggedValues",boolean.class));
					
				}
				
			}		

			// The command must parse as an int; otherwise NumberFormatException leaves before
			// commit.
			int option=Integer.parseInt(event.getActionCommand());
			
			listener.owner.diagram.setShowTaggedValues(option);
			
			undo.commit();
			
		}
		
	}

}
