/*
 * show first rejects any type other than RECORD, and any machine that cannot record, each with a
 * warning and a cancel result. Otherwise it builds a panel with a name field, Record and Stop
 * buttons and a status line, and shows it in a modal confirm dialog. The button listeners share
 * the recording, its WAV bytes and its duration through one-element arrays, because lambdas can
 * capture only effectively final locals. After the dialog closes, a recording that is still
 * running is finished on OK and cancelled otherwise. The result then carries the name, the bytes
 * and the duration.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The dialog that records a voice for an element. Its type (see {@link VoiceActions#kindOf})
 * says whether the element can hold voices; for one that cannot the user is told so.
 */
public class ActionDialogs {
	/** The element cannot hold voices. */
	public static final int NOT_SUPPORTED = 0;
	/** Records a voice for the element. */
	public static final int RECORD = 1;

	private ActionDialogs() {
	}

	/** Shows the dialog of the type; the result has code 0 when a recording was made and kept. */
	public static ActionResult show(Component parent, int type) {
		Messages messages = Messages.getInstance();
		if (type != RECORD) {
			Dialogs.showMessage(parent, messages.translate("Voices cannot be recorded for this element."),
					messages.translate("Record Voice"), JOptionPane.WARNING_MESSAGE);
			return new ActionResult(ActionResult.CANCEL, null, null, 0);
		}
		if (!VoicePlayer.canRecord()) {
			Dialogs.showMessage(parent, messages.translate("No microphone is available for recording."),
					messages.translate("Record Voice"), JOptionPane.WARNING_MESSAGE);
			return new ActionResult(ActionResult.CANCEL, null, null, 0);
		}

		JTextField nameField = new JTextField(messages.translate("Voice"), 20);
		JLabel status = new JLabel(messages.translate("Press Record to start."));
		JButton recordButton = new JButton(messages.translate("Record"));
		JButton stopButton = new JButton(messages.translate("Stop"));
		stopButton.setEnabled(false);
		final VoicePlayer.Recording[] recording = new VoicePlayer.Recording[1];
		final byte[][] wav = new byte[1][];
		final long[] duration = new long[1];

		recordButton.addActionListener(e -> {
			try {
				// Starting again drops any earlier take, because wav is cleared, so only a
				// recording that is later finished counts.
				recording[0] = new VoicePlayer.Recording();
				wav[0] = null;
				recordButton.setEnabled(false);
				stopButton.setEnabled(true);
				status.setText(messages.translate("Recording..."));
			} catch (IOException ex) {
				ErrorLogger.log(ex);
				status.setText(ex.getMessage());
			}
		});
		stopButton.addActionListener(e -> {
			try {
				wav[0] = recording[0].finish();
				duration[0] = recording[0].getDuration();
				// Dividing by 1000.0 turns a duration of 2500 into 2.5 for the message.
				status.setText(messages.getMessage("Recorded {0} seconds.", duration[0] / 1000.0));
			} catch (IOException ex) {
				ErrorLogger.log(ex);
				status.setText(ex.getMessage());
			}
			// This is cleared even after a failed finish, so the check after the dialog does not
			// finish or cancel the same recording a second time.
			recording[0] = null;
			recordButton.setEnabled(true);
			stopButton.setEnabled(false);
		});

		JPanel panel = new JPanel(new BorderLayout(4, 4));
		JPanel namePanel = new JPanel(new BorderLayout(4, 4));
		namePanel.add(new JLabel(messages.translate("Name:")), BorderLayout.WEST);
		namePanel.add(nameField, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttons.add(recordButton);
		buttons.add(stopButton);
		panel.add(namePanel, BorderLayout.NORTH);
		panel.add(buttons, BorderLayout.CENTER);
		panel.add(status, BorderLayout.SOUTH);

		int answer = JOptionPane.showConfirmDialog(parent, panel, messages.translate("Record Voice"),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		// Non-null only when the dialog was closed during a recording, without Stop being pressed.
		if (recording[0] != null) {
			if (answer == JOptionPane.OK_OPTION) {
				try {
					wav[0] = recording[0].finish();
					duration[0] = recording[0].getDuration();
				} catch (IOException ex) {
					ErrorLogger.log(ex);
				}
			} else {
				recording[0].cancel();
			}
		}
		// Cancel, closing the window, or OK without a finished take (including a failed finish)
		// all give a cancel result with no data.
		if (answer != JOptionPane.OK_OPTION || wav[0] == null) {
			return new ActionResult(ActionResult.CANCEL, null, null, 0);
		}
		String name = nameField.getText().trim();
		// A blank name falls back to the translated default "Voice"; for example, "  " trims to an
		// empty string.
		return new ActionResult(ActionResult.OK, name.length() == 0 ? messages.translate("Voice") : name, wav[0], duration[0]);
	}
}
