/*
 * A transparent panel, so the dialog's background shows through, that keeps a reference to its
 * dialog.
 */
package icons;

import javax.swing.JPanel;

/** The box at the top of the voice export dialog that tells where LAME is found. */
class ExportInfoPanel extends JPanel {
	final LameExportDialog dialog;

	ExportInfoPanel(LameExportDialog dialog) {
		this.dialog = dialog;
		setOpaque(false);
	}
}
