/*
 * Builds the dialogs for choosing model objects, one or several, on top of ModalDialog. The static
 * show methods build a ChoicePanel, preselect the defaults and put the panel in a dialog owned by
 * the caller's window. They read the selection back only when the dialog returns RESULT_OK; any
 * other result gives null. ChoicePanel keeps its options array parallel to the list rows, so row i
 * always stands for options[i]. It keeps OK enabled only while something is selected, unless
 * allowNone is set.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A dialog that shows one DialogContent over the window of its parent (see ModalDialog), and the
 * dialogs that let the user choose one or several model objects from a list.
 */
public class OptionDialog extends ModalDialog {

	/**
	 * Always a plain dialog decoration; callers go through create, which finds the owning window.
	 */
	private OptionDialog(Window owner, boolean modal) {
		super(owner, modal, JRootPane.PLAIN_DIALOG);
	}

	public static OptionDialog create(Component parent, boolean modal) {
		// The owner is the parent itself when it is a window, otherwise the window that contains
		// it; a null parent, or one not yet in any window, gives a dialog with no owner.
		Window owner = parent instanceof Window ? (Window) parent : parent != null ? SwingUtilities.getWindowAncestor(parent) : null;
		return new OptionDialog(owner, modal);
	}

	/**
	 * Lets the user pick one of the options (shown by their texts, or by their names where a text
	 * is missing), the default option selected at first. When allowNone is false OK needs a
	 * selection. The option chosen, or null when the dialog was cancelled.
	 */
	public static ModelObject show(Component owner, DiagramProject project, ModelObject defaultOption, String message,
			ModelObject[] options, String[] optionTexts, boolean modal, boolean allowNone) {
		ChoicePanel panel = new ChoicePanel(message, options, optionTexts, false, allowNone);
		// The default is wrapped in a one-element array for select; a null default, or one not
		// among the options by identity, leaves the list unselected at first.
		panel.select(new ModelObject[] { defaultOption }, false);
		OptionDialog dialog = create(owner, modal);
		dialog.setContent(panel);
		if (dialog.showDialog() != DialogContent.RESULT_OK) {
			return null;
		}
		ModelObject[] chosen = panel.getChosen();
		// With allowNone, OK on an empty selection also returns null here, the same value as
		// Cancel.
		return chosen.length > 0 ? chosen[0] : null;
	}

	/**
	 * Lets the user pick several objects: the default options (shown by defaultTexts) followed by
	 * the other options (shown by optionTexts). The default options are selected at first, or all
	 * entries when allSelected. The objects chosen, or null when the dialog was cancelled.
	 */
	public static ModelObject[] showMultiple(Component owner, DiagramProject project, ModelObject[] defaultOptions,
			String[] defaultTexts, boolean allSelected, ModelObject[] options, String[] optionTexts, boolean modal,
			boolean allowNone) {
		List entries = new ArrayList();
		List texts = new ArrayList();
		// Defaults go first, so they head the list, and a later duplicate is dropped, so it keeps
		// its default text. Example: defaults [A, B] and options [B, C] give rows A, B, C, with B
		// labelled from defaultTexts.
		addAll(entries, texts, defaultOptions, defaultTexts);
		addAll(entries, texts, options, optionTexts);
		ChoicePanel panel = new ChoicePanel(null, (ModelObject[]) entries.toArray(new ModelObject[entries.size()]),
				(String[]) texts.toArray(new String[texts.size()]), true, allowNone);
		// Matches by identity, or selects every row when allSelected is true, including rows that
		// came from options.
		panel.select(defaultOptions, allSelected);
		OptionDialog dialog = create(owner, modal);
		dialog.setContent(panel);
		if (dialog.showDialog() != DialogContent.RESULT_OK) {
			return null;
		}
		return panel.getChosen();
	}

	/**
	 * Appends each non-null object not yet in entries together with its text, so both lists always
	 * have the same length; a missing or short text array adds null, which ChoicePanel later
	 * replaces with the object's name.
	 */
	private static void addAll(List entries, List texts, ModelObject[] objects, String[] objectTexts) {
		if (objects == null) {
			return;
		}
		for (int i = 0; i < objects.length; i++) {
			// List.contains compares with equals, while ChoicePanel.contains compares by identity.
			if (objects[i] != null && !entries.contains(objects[i])) {
				entries.add(objects[i]);
				texts.add(objectTexts != null && i < objectTexts.length ? objectTexts[i] : null);
			}
		}
	}

	/** The list of options with a message above it and OK and Cancel below. */
	private static final class ChoicePanel extends DialogContent {
		/**
		 * Row i of list shows options[i]; getChosen maps selected rows back to objects through
		 * this.
		 */
		private final ModelObject[] options;
		private final JList list;
		private final JButton ok;
		private final boolean allowNone;

		ChoicePanel(String message, ModelObject[] options, String[] optionTexts, boolean multiple, boolean allowNone) {
			// A null options array becomes empty, so the label loop, select and getChosen need no
			// null checks.
			this.options = options != null ? options : new ModelObject[0];
			this.allowNone = allowNone;
			setLayout(new BorderLayout(8, 8));
			setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
			setTitle(Messages.getInstance().translate(multiple ? "Select Options" : "Select Option"));
			String[] labels = new String[this.options.length];
			for (int i = 0; i < labels.length; i++) {
				String text = optionTexts != null && i < optionTexts.length ? optionTexts[i] : null;
				// Label fallback: the given text, else the object's name, else an empty string for
				// a null object.
				labels[i] = text != null ? text : this.options[i] != null ? this.options[i].getName() : "";
			}
			list = new JList(labels);
			list.setSelectionMode(multiple ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
			// Clamps the visible rows to the range 4 to 12: 2 options still reserve 4 rows, and 30
			// options show 12 and scroll.
			list.setVisibleRowCount(Math.min(Math.max(labels.length, 4), 12));
			if (message != null) {
				add(new JLabel(message), BorderLayout.NORTH);
			}
			add(new JScrollPane(list), BorderLayout.CENTER);

			// The buttons must exist before getLeftButton can return OK, and ok must be set before
			// the first updateOk call.
			add(createOkCancelButtons(() -> true), BorderLayout.SOUTH);
			ok = getLeftButton();
			list.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					updateOk();
				}
			});
			// Sets the starting state: with allowNone false and no rows selected, OK starts
			// disabled.
			updateOk();
		}

		/** Selects the given objects, or every entry when all is true. */
		void select(ModelObject[] selected, boolean all) {
			List indices = new ArrayList();
			for (int i = 0; i < options.length; i++) {
				if (all || contains(selected, options[i])) {
					indices.add(Integer.valueOf(i));
				}
			}
			int[] rows = new int[indices.size()];
			for (int i = 0; i < rows.length; i++) {
				rows[i] = ((Integer) indices.get(i)).intValue();
			}
			list.setSelectedIndices(rows);
			// Also called directly, so OK matches the new selection even if no selection event
			// fires.
			updateOk();
		}

		ModelObject[] getChosen() {
			// getSelectedIndices returns rows in ascending order, so the result follows list
			// order, not the order of clicks.
			int[] rows = list.getSelectedIndices();
			ModelObject[] chosen = new ModelObject[rows.length];
			for (int i = 0; i < rows.length; i++) {
				chosen[i] = options[rows[i]];
			}
			return chosen;
		}

		private void updateOk() {
			// OK is always enabled when allowNone is true; otherwise at least one row must be
			// selected.
			ok.setEnabled(allowNone || !list.isSelectionEmpty());
		}

		/**
		 * Compares by identity; a null array or null object never matches.
		 */
		private static boolean contains(ModelObject[] objects, ModelObject object) {
			if (objects == null || object == null) {
				return false;
			}
			for (ModelObject o : objects) {
				if (o == object) {
					return true;
				}
			}
			return false;
		}
	}
}
