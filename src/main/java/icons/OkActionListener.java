package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** OK of the voice export dialog starts the export. */
class OkActionListener implements ActionListener {
	final LameExportDialog dialog;

	OkActionListener(LameExportDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.startExport();
	}
}
