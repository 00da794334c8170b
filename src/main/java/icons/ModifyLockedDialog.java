/*
 * Shows a modal OK/Cancel question with the element's name and a check box preset from its model
 * element's current setting. The check box is written back to the model element only on OK.
 */
package icons;

import java.awt.Component;
import java.awt.Point;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Asks whether a locked element may be changed while it stays locked, and sets that on its model
 * element (see {@link MetaModelElement#setAllowModifyForLocked(boolean)}).
 */
final class ModifyLockedDialog {

	private ModifyLockedDialog() {
	}

	/**
	 * Shows the question as a modal dialog at (x, y) from the owner's corner; OK sets what was
	 * chosen, Cancel changes nothing.
	 */
	static void show(Component owner, int x, int y, DiagramElement element) {
		ModelElement model = element.getMetaModelElement();
		// An element with no model element has nothing to set, so no dialog is shown.
		if (model == null) {
			return;
		}
		Messages messages = Messages.getInstance();
		JCheckBox allow = new JCheckBox(messages.translate("Allow modification while locked"), model.isAllowModifyForLocked());
		JOptionPane pane = new JOptionPane(new Object[] { element.getName(), allow }, JOptionPane.PLAIN_MESSAGE,
				JOptionPane.OK_CANCEL_OPTION);
		JDialog dialog = pane.createDialog(owner, messages.translate("Modify Locked"));
		// The offset is measured from the owner's on-screen corner, which can be read only while
		// the owner is showing; otherwise the dialog keeps the place createDialog gave it.
		if (owner != null && owner.isShowing()) {
			Point corner = owner.getLocationOnScreen();
			dialog.setLocation(corner.x + x, corner.y + y);
		}
		dialog.setVisible(true);
		dialog.dispose();
		// Closing the dialog any other way leaves a value that is not the Integer OK_OPTION, so
		// only an explicit OK applies the choice.
		if (Integer.valueOf(JOptionPane.OK_OPTION).equals(pane.getValue())) {
			model.setAllowModifyForLocked(allow.isSelected());
		}
	}
}
