/*
 * Sets the diagram's auto-fit-shapes-size flag from a checkbox item inside an undo batch, and only
 * when the diagram allows modification.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.SwingUtilities;

class AutoFitShapesSizeAction extends BaseAction {

	final DiagramPopupMenu owner;
	
	AutoFitShapesSizeAction(DiagramPopupMenu owner) {
		
		this.owner=owner;
		
	}

	@Override
	public void performAction(VPAction action, VPContext context,
			ActionEvent event) {
		
		if (owner.diagram.isAllowModifyForLocked()) {
		
			boolean selected=((JCheckBoxMenuItem)event.getSource()).isSelected();
			
			final ChangeBatch undo=new ChangeBatch();
			
			undo.add(new ChangeLabel(
					owner.diagram,
					"Auto Fit Shapes Size",
					0,
					4,
					selected	));
			
			undo.begin(0);
			
			ChangeRecorder mgr=ChangeRecorder.getCurrent();
			
			// The setting is recorded only when a recorder exists, is enabled and is not busy, and
			// before the setter runs, so it is taken while the old value is still in place.
			if (mgr!=null) {
				
				if (mgr.isEnabled()&&!mgr.isBusy()) {
					
					mgr.record(new SettingChange(owner.diagram,"autoFitShapesSize",boolean.class));
					
				}
				
			}			
			
			owner.diagram.setAutoFitShapesSize(selected);

			// The commit is posted to the event dispatch thread, so it runs after this handler
			// returns rather than inline.
			SwingUtilities.invokeLater(new FinishChangeTask(this,undo));
			
		}		
		
	}

}
