/*
 * Handles the export dialog's browse button by running two dialog steps in order.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The browse button of the voice export dialog lets the user pick the LAME program. */
class LameBrowseActionListener implements ActionListener {
	final LameExportDialog dialog;

	LameBrowseActionListener(LameExportDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		// Browsing comes first, so the enabled state is worked out from the path just chosen.
		dialog.browseForLame();
		dialog.updateEnabledState();
	}
}
