/*
 * Sets the diagram's package name style from the item's action command inside an undo batch, only
 * when the diagram allows modification.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

class PackageDisplayOptionAction extends BaseAction {

	final DiagramPopupMenu owner;
	
	PackageDisplayOptionAction(DiagramPopupMenu owner) {
		
		this.owner = owner;
		
	}

	@Override
	public void performAction(VPAction action, VPContext context,
			ActionEvent event) {
		
		// the action command holds the package name style as a number
		
		if (owner.diagram.isAllowModifyForLocked()) {

			final ChangeBatch undo=new ChangeBatch();
			
			undo.add(new ChangeLabel(
					owner.diagram,
					"Package Display Options",
					1	));
			
			undo.begin(0);
			
			ChangeRecorder mgr=ChangeRecorder.getCurrent();
			
			if (mgr!=null) {
				
				if (mgr.isEnabled()&&!mgr.isBusy()) {
					
					// The old style is recorded before the setter runs, and only with an enabled,
					// idle recorder.
					mgr.record(new SettingChange(owner.diagram,"showPackageNameStyle",int.class));
					
				}
				
			}			
			
			// The command must parse as an int; otherwise NumberFormatException leaves before
			// commit.
			owner.diagram.setShowPackageNameStyle(Integer.parseInt(event.getActionCommand()));
			
			undo.commit();
			
		}
		
	}

}
