package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Cancel of the voice export dialog closes it. */
class LameCancelActionListener implements ActionListener {
	final LameExportDialog dialog;

	LameCancelActionListener(LameExportDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.onCancel();
	}
}
