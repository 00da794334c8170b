/*
 * Applies a chosen artifact display option to the component diagram, reached through the
 * listener's owner, inside a change batch. The old setting is recorded for undo when an undo
 * manager can take it.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

class ArtifactOptionAction extends ContextAction {
	ArtifactOptionAction(ArtifactDisplayMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public void performAction(VPAction action, VPContext context, ActionEvent e) {
		// Leaves the diagram untouched when it may not be edited.
		if (!EditGuard.canEdit(owner.owner.diagram)) {
			return;
		}
		
		ChangeBatch cb = new ChangeBatch();
		cb.addChange(new ChangeLabel(owner.owner.diagram, "Artifact Display Options", 1));
		cb.start(0);
		UndoManager undoManager = UndoManager.getCurrent();
		// The undo record is made only when a manager exists, is enabled and is idle, and always
		// before the setter runs.
		if (undoManager != null && undoManager.isEnabled() && !undoManager.isBusy()) {
			undoManager.record(new SettingChange(owner.owner.diagram, "_showArtifactOption", Integer.TYPE));
		}
		((ComponentDiagram) owner.owner.diagram).setShowArtifactOption(Integer.parseInt(e.getActionCommand()));
		cb.finish();
	}

	final ArtifactDisplayMenuListener owner;
}
