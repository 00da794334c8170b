/*
 * Sets the component display option on the owner's diagram inside a change batch. The old value is
 * recorded for undo first, but only when an undo manager is present, enabled and idle.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

class ComponentOptionAction extends ContextAction {
	ComponentOptionAction(ComponentDisplayMenuListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void performAction(VPAction action, VPContext context, ActionEvent e) {
		// Does nothing when the diagram is not editable.
		if (!EditGuard.canEdit(owner.owner.diagram)) {
			return;
		}
		
		ChangeBatch cb = new ChangeBatch();
		cb.addChange(new ChangeLabel(owner.owner.diagram, "Component Display Options", 1));
		cb.start(0);
		UndoManager undoManager = UndoManager.getCurrent();
		if (undoManager != null && undoManager.isEnabled() && !undoManager.isBusy()) {
			undoManager.record(new SettingChange(owner.owner.diagram, "_showComponentOption", Integer.TYPE));
		}
		((ComponentDiagram) owner.owner.diagram).setShowComponentOption(Integer.parseInt(e.getActionCommand()));
		cb.finish();
	}
	
	final ComponentDisplayMenuListener owner;
}
