/*
 * Toggles whether message operation signatures in an interaction diagram show arguments. The new
 * flag is the check box's state after the click; it is applied inside a change batch, with the old
 * value recorded for undo when an undo manager allows it.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

class ShowArgumentsAction
		extends ContextAction {

	ShowArgumentsAction(MessageOptionsMenu module, InteractionDiagram diagram) {
		this.module = module;
		this.diagram = diagram;
	}

	@Override
	public void performAction(VPAction vpAction, VPContext context, ActionEvent event) {
		// Returns without changing anything when the diagram cannot be edited.
		if (!EditGuard.canEdit(diagram)) {
			return;
		}

		// The event source is taken to be a JCheckBoxMenuItem; its selection is read after the
		// toggle, so it is already the wanted value.
		boolean newValue = ((JCheckBoxMenuItem) event.getSource()).isSelected();

		ChangeBatch batch = new ChangeBatch();
		batch.addChange(new ChangeLabel(diagram, "Arguments in Message Operation Signatures", 2, 3, newValue));
		batch.start(0);

		UndoManager undoManager = UndoManager.getCurrent();
		// Recording is skipped when there is no manager, it is disabled, or it is busy.
		if (undoManager != null && undoManager.isEnabled() && !undoManager.isBusy()) {
			undoManager.record(new SettingChange(diagram, "showArgumentsInMessagesOperationSignature", Boolean.TYPE));
		}

		diagram.setShowArgumentsInMessagesOperationSignature(newValue);

		batch.finish();
	}

	final MessageOptionsMenu module;
	final InteractionDiagram diagram;
}
