/*
 * Toggles whether message operation signatures in an interaction diagram show parameter types. The
 * new value is the check box's state after the click, applied inside a change batch. The old value
 * is recorded for undo only when an undo manager is available, enabled and idle.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

class ShowParameterTypesAction
		extends ContextAction {

	ShowParameterTypesAction(MessageOptionsMenu module, InteractionDiagram diagram) {
		this.module = module;
		this.diagram = diagram;
	}

	@Override
	public void performAction(VPAction vpAction, VPContext context, ActionEvent event) {
		// Returns without any change when the diagram is not editable.
		if (!EditGuard.canEdit(diagram)) {
			return;
		}

		// Reads the state the check box already holds after the click, which is the value to
		// apply.
		boolean newValue = ((JCheckBoxMenuItem) event.getSource()).isSelected();

		ChangeBatch batch = new ChangeBatch();
		batch.addChange(new ChangeLabel(diagram, "Parameter Types in Message Operation Signatures", 2, 3, newValue));
		batch.start(0);

		UndoManager undoManager = UndoManager.getCurrent();
		// If there is no manager, or it is disabled or busy, the setting changes without an undo
		// record.
		if (undoManager != null && undoManager.isEnabled() && !undoManager.isBusy()) {
			undoManager.record(new SettingChange(diagram, "showParameterTypesInMessageOperationSignature", Boolean.TYPE));
		}

		diagram.setShowParameterTypesInMessageOperationSignature(newValue);

		batch.finish();
	}

	final MessageOptionsMenu module;
	final InteractionDiagram diagram;
}
