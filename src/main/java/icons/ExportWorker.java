/*
 * Background thread that converts the voice export dialog's clips in list order. It calls
 * dialog.exportVoice for each item and combines each item's converted and succeeded flags into one
 * result. The dialog's current worker acts as a cancellation token: both the loop and the final UI
 * step stop once dialog.getWorker() is no longer this thread. The outcome is applied on the Swing
 * event thread, which clears the worker, then either closes the dialog or re-enables the controls
 * and warns.
 */
package icons;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Converts the clips of the voice export dialog one after another. When all succeeded the dialog
 * closes with result 0; otherwise the user is told, and the controls are enabled again so the
 * failed clips can be tried again.
 */
class ExportWorker extends Thread {
	final LameExportDialog dialog;
	final JList voiceList;
	final Messages messages;
	final JTextField lamePathField;
	final JButton browseButton;
	final AbstractButton okButton;

	ExportWorker(LameExportDialog dialog, JList voiceList, Messages messages, JTextField lamePathField, JButton browseButton,
			AbstractButton okButton) {
		// As a daemon thread, a running export does not keep the JVM alive on exit.
		super("Voice export");
		this.dialog = dialog;
		this.voiceList = voiceList;
		this.messages = messages;
		this.lamePathField = lamePathField;
		this.browseButton = browseButton;
		this.okButton = okButton;
		setDaemon(true);
	}

	@Override
	public void run() {
		// The list's model must be a ListContentModel; any other model makes this cast throw
		// ClassCastException.
		ListContentModel model = (ListContentModel) voiceList.getModel();
		boolean allSucceeded = true;
		for (int i = 0; i < model.getSize(); i++) {
			// The check runs before each item, so a replaced or cleared worker stops after the
			// clip in progress, not in the middle of a conversion.
			if (dialog.getWorker() != this) {
				return;
			}
			VoiceListItem item = (VoiceListItem) model.get(i);
			dialog.exportVoice(item);
			// The &= keeps the loop running after a failure, so every clip is still tried, but a
			// single failure makes the final result false.
			allSucceeded &= item.isConverted() && item.isSucceeded();
		}
		// Copied into a final local so the lambda can use it.
		final boolean done = allSucceeded;
		SwingUtilities.invokeLater(() -> {
			// Checked again on the event thread, because the dialog may have replaced the worker
			// while this task waited in the queue.
			if (dialog.getWorker() != this) {
				return;
			}
			dialog.setWorker(null);
			if (done) {
				dialog.setResultCode(0);
				dialog.closeDialog();
			} else {
				lamePathField.setEnabled(true);
				browseButton.setEnabled(true);
				voiceList.setEnabled(true);
				okButton.setEnabled(true);
				Dialogs.showMessage(dialog, messages.translate("Some voices could not be converted to MP3."),
						messages.translate("Export Voices to Flash"), JOptionPane.WARNING_MESSAGE);
			}
		});
	}
}
