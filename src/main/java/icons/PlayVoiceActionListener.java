/*
 * Every action event, on or off, only asks the dialog to recompute its enabled state; the event
 * itself is never read.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Turning "play voice" on or off enables the LAME path and shows or hides the voice list. */
class PlayVoiceActionListener implements ActionListener {
	final LameExportDialog dialog;

	PlayVoiceActionListener(LameExportDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.updateEnabledState();
	}
}
