/*
 * Each time a key is released in the path field, asks the dialog to update its enabled state.
 */
package icons;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Typing in the LAME path shows the voice list once the path is not blank (and hides it again when it is). */
class LamePathKeyListener extends KeyAdapter {
	final LameExportDialog dialog;

	LamePathKeyListener(LameExportDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		dialog.updateEnabledState();
	}
}
