package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

/**
 * Sets the application-wide view settings' enabled flag from the checkbox state, with no lock
 * check and no undo batch.
 */
class ToggleViewSettingAction extends BaseAction {

	final DiagramPopupMenu owner;
	
	ToggleViewSettingAction(DiagramPopupMenu owner) {
		
		this.owner=owner;
		
	}

	@Override
	public void performAction(VPAction action, VPContext context,
			ActionEvent event) {

		AppContext.getInstance().getViewSettings().setEnabled(((JCheckBoxMenuItem)event.getSource()).isSelected());
		
	}

}
