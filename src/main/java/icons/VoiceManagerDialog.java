/*
 * Builds a panel listing an owner's voices with Play, Rename, Delete and Record buttons, each
 * acting on the selected row through VoiceActions and VoicePlayer. The list is filled from
 * voicesOf and filled again after a recording. Edits change the model at once, with no undo, and
 * set a shared flag that show returns after the modal dialog closes. Playback is stopped on delete
 * and again when the dialog closes.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.io.IOException;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Lists the voices of an element to play, rename or delete them, and to record another when
 * recording is allowed.
 */
public class VoiceManagerDialog {

	private VoiceManagerDialog() {
	}

	/** Shows the dialog; returns whether the element's voices were changed. */
	public static boolean show(Component parent, ModelElement2 owner, Project model, boolean allowRecord) {
		Messages messages = Messages.getInstance();
		// A one-element array lets the listener lambdas set the flag, since captured locals must
		// be effectively final.
		final boolean[] changed = new boolean[1];
		DefaultListModel<VoiceEntry> listModel = new DefaultListModel<VoiceEntry>();
		fill(listModel, owner);
		JList<VoiceEntry> list = new JList<VoiceEntry>(listModel);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setVisibleRowCount(8);

		JButton play = new JButton(messages.translate("Play"));
		JButton rename = new JButton(messages.translate("Rename..."));
		JButton delete = new JButton(messages.translate("Delete"));
		JButton record = new JButton(messages.translate("Record..."));
		record.setVisible(allowRecord);

		play.addActionListener(e -> {
			VoiceEntry entry = list.getSelectedValue();
			// With no selection or no stored sound, Play does nothing and shows no message, unlike
			// the toolbar button.
			byte[] wav = entry == null ? null : VoiceActions.readWav(entry.voice);
			if (wav != null) {
				try {
					VoicePlayer.play(wav);
				} catch (IOException ex) {
					ErrorLogger.log(ex);
					Dialogs.showError(list, ex.getMessage());
				}
			}
		});
		rename.addActionListener(e -> {
			VoiceEntry entry = list.getSelectedValue();
			if (entry != null) {
				String name = Dialogs.askText(list, messages.translate("Rename Voice"), entry.voice.getName());
				// A null or blank answer leaves the name unchanged; otherwise the name is trimmed,
				// e.g. "  Intro " becomes "Intro".
				if (name != null && name.trim().length() > 0) {
					entry.voice.setName(name.trim());
					changed[0] = true;
					// Repainting is enough because the entry's toString reads the voice name live;
					// the list model itself did not change.
					list.repaint();
				}
			}
		});
		delete.addActionListener(e -> {
			VoiceEntry entry = list.getSelectedValue();
			if (entry != null && Dialogs.confirm(list, messages.getMessage("Delete the voice {0}?", entry.toString()),
					messages.translate("Delete"), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
				// Stops any playing sound first, whichever voice it belongs to.
				VoicePlayer.stop();
				VoiceActions.removeVoice(owner, entry.voice);
				listModel.removeElement(entry);
				changed[0] = true;
			}
		});
		record.addActionListener(e -> {
			// The dialog kind comes from kindOf, so an owner that cannot hold voices gets the
			// NOT_SUPPORTED kind.
			ActionResult result = ActionDialogs.show(list, VoiceActions.kindOf(owner));
			if (result.getCode() == ActionResult.OK) {
				VoiceActions actions = new VoiceActions(result, model);
				// Both record calls must run in this order on the same instance: the first creates
				// and attaches the voice, the second lists it. A null undo manager is accepted
				// because allowUndo is false.
				actions.record(owner, owner.getModelRepository(), null, false);
				actions.record(owner, null, false);
				// Fills the whole list again so the new voice appears in the owner's order.
				fill(listModel, owner);
				changed[0] = true;
			}
		});

		JPanel buttons = new JPanel(new GridLayout(0, 1, 4, 4));
		buttons.add(play);
		buttons.add(rename);
		buttons.add(delete);
		buttons.add(record);
		JPanel east = new JPanel(new BorderLayout());
		east.add(buttons, BorderLayout.NORTH);
		JPanel panel = new JPanel(new BorderLayout(6, 6));
		panel.add(new JScrollPane(list), BorderLayout.CENTER);
		panel.add(east, BorderLayout.EAST);

		// showMessageDialog blocks until the dialog is closed, so changed[0] below holds every
		// change made while it was open.
		JOptionPane.showMessageDialog(parent, panel, messages.translate("Manage Voices"), JOptionPane.PLAIN_MESSAGE);
		VoicePlayer.stop();
		return changed[0];
	}

	private static void fill(DefaultListModel<VoiceEntry> listModel, ModelElement2 owner) {
		listModel.clear();
		for (Voice voice : VoiceActions.voicesOf(owner)) {
			listModel.addElement(new VoiceEntry(voice));
		}
	}

	private static class VoiceEntry {
		final Voice voice;

		VoiceEntry(Voice voice) {
			this.voice = voice;
		}

		@Override
		public String toString() {
			String name = voice.getName();
			// An unnamed voice shows its id, the same fallback VoiceClip uses.
			return name == null || name.length() == 0 ? voice.getId() : name;
		}
	}
}
