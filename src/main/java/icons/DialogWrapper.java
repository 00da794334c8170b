/*
 * Builds BaseDialog windows by setting the owner, then the modality, then the decoration style,
 * and exposes layout and display under several names.
 */
package icons;

import java.awt.Component;

/** A dialog window that shows a panel or another dialog's content (see BaseDialog). */
public class DialogWrapper extends BaseDialog {
	public DialogWrapper() {
		super();
	}

	/** A dialog over the parent's window, with a plain dialog decoration. */
	public static DialogWrapper create(Component parent, boolean modal) {
		return create(parent, modal, javax.swing.JRootPane.PLAIN_DIALOG);
	}

	public static DialogWrapper create(Component parent, boolean modal, int decorationStyle) {
		DialogWrapper dialog = new DialogWrapper();
		dialog.setOwnerComponent(parent);
		dialog.setDialogModal(modal);
		dialog.setStyle(decorationStyle);
		return dialog;
	}

	/** Sizes and places the window for its content. */
	public void pack() {
		// pack and packDialog make the same call, layoutDialog, so either name lays the window
		// out.
		layoutDialog();
	}

	public void packDialog() {
		layoutDialog();
	}

	public void showDialog() {
		display();
	}
}
