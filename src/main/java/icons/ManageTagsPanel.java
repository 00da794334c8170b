/*
 * Shows the project's UserStoryTag elements in a single-selection list and renames or deletes the
 * selected one. The list holds TagEntry wrappers that reload rebuilds from getTags. updateButtons
 * enables the buttons from the selection and the project's read-only flag. Both actions go through
 * edit, which wraps the change in the callback's begin and end calls, a ChangeBatch and an undo
 * record, then reloads the list.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The tag manager: lists the user story tags of a project and renames or deletes them. Each
 * change is one undoable step, and the callback is told before and after it.
 */
public class ManageTagsPanel extends JPanel {

	private final Project project;

	private final TagEditCallback callback;

	/**
	 * Raw list model holding TagEntry objects, rebuilt by reload.
	 */
	private final DefaultListModel tagModel = new DefaultListModel();

	private final JList tagList = new JList(tagModel);

	private final JButton renameButton;

	private final JButton deleteButton;

	public ManageTagsPanel(Project project, TagEditCallback callback) {
		super(new BorderLayout(0, 8));
		this.project = project;
		this.callback = callback;
		Messages messages = Messages.getInstance();
		setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		tagList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tagList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Every selection change re-evaluates which buttons are enabled.
				updateButtons();
			}
		});
		add(new JScrollPane(tagList), BorderLayout.CENTER);

		renameButton = new JButton(messages.get("Rename..."));
		renameButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				renameSelected();
			}
		});
		deleteButton = new JButton(messages.get("Delete"));
		deleteButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deleteSelected();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(renameButton);
		buttons.add(deleteButton);
		add(buttons, BorderLayout.SOUTH);
		// Loading must come last: reload calls updateButtons, which needs both buttons already
		// assigned.
		reload();
	}

	/** Shows the tag manager of the project over the parent; without an open project the user is told so. */
	public static void showDialog(Window parent, Project project, TagEditCallback callback) {
		Messages messages = Messages.getInstance();
		if (project == null) {
			Dialogs.showMessage(parent, messages.get("No project is open."));
			return;
		}
		Dialogs.showClosable(parent, messages.get("Manage Tags"), new ManageTagsPanel(project, callback), 360, 320);
	}

	/** The project's tags, in the order they were made. */
	List getTags() {
		List result = new ArrayList();
		ModelElement[] elements = project.getModelRepository().getElementsOfType("UserStoryTag");
		for (int i = 0; i < elements.length; i++) {
			// Elements of this type that are not Tag instances are left out of the list.
			if (elements[i] instanceof Tag) {
				result.add(elements[i]);
			}
		}
		return result;
	}

	private void reload() {
		// Rebuilding drops the selection, so both buttons end up disabled after each edit.
		tagModel.clear();
		List tags = getTags();
		for (int i = 0; i < tags.size(); i++) {
			tagModel.addElement(new TagEntry((Tag) tags.get(i)));
		}
		updateButtons();
	}

	private void updateButtons() {
		boolean selected = tagList.getSelectedValue() != null;
		// A read-only project disables both buttons even while a tag is selected.
		boolean editable = !project.isReadOnly();
		renameButton.setEnabled(selected && editable);
		deleteButton.setEnabled(selected && editable);
	}

	private Tag getSelectedTag() {
		Object entry = tagList.getSelectedValue();
		return entry == null ? null : ((TagEntry) entry).tag;
	}

	/** Asks for a new name; a blank name, or one another tag has, is refused. */
	void renameSelected() {
		Tag tag = getSelectedTag();
		if (tag == null) {
			return;
		}
		Messages messages = Messages.getInstance();
		Object answer = JOptionPane.showInputDialog(this, messages.get("Name:"), messages.get("Rename Tag"),
				JOptionPane.PLAIN_MESSAGE, null, null, tag.getName());
		// Cancel gives null, and the name is trimmed, so "  Sprint " becomes "Sprint".
		String name = answer == null ? null : answer.toString().trim();
		// A blank or unchanged name ends here, with no undo step.
		if (name == null || name.length() == 0 || name.equals(tag.getName())) {
			return;
		}
		List tags = getTags();
		for (int i = 0; i < tags.size(); i++) {
			// Compared by identity, so the tag's own name never counts as a clash; renaming to
			// "Sprint" is refused only when some other tag is named "Sprint".
			if (tags.get(i) != tag && name.equals(((Tag) tags.get(i)).getName())) {
				Dialogs.showMessage(this, messages.get("A tag named {0} already exists.", name));
				return;
			}
		}
		// The name property is recorded for undo before setName runs.
		edit(tag.getModelPropertyByName("name"), () -> tag.setName(name));
	}

	/** Deletes the tag, after the user agrees; stories carrying it lose it. */
	void deleteSelected() {
		Tag tag = getSelectedTag();
		if (tag == null) {
			return;
		}
		Messages messages = Messages.getInstance();
		int answer = Dialogs.showConfirm(this, messages.get("Delete tag {0}?", tag.getName()), messages.get("Delete Tag"),
				JOptionPane.YES_NO_OPTION);
		// Only an explicit yes deletes; answering no or closing the dialog leaves the tag in
		// place.
		if (answer != JOptionPane.YES_OPTION) {
			return;
		}
		// An ElementInsertCommand on the tag is what the undo history records for this deletion.
		edit(new ElementInsertCommand(tag, false), () -> tag.delete(this));
	}

	/**
	 * Makes a change as one undoable step, telling the callback before and after: the undo history
	 * records the state first, then the change runs; the list is reloaded afterwards.
	 */
	private void edit(Object state, Runnable change) {
		// The callback hears of the edit before the batch opens and again after it closes.
		callback.beginEdit();
		ChangeBatch batch = new ChangeBatch();
		batch.begin(0);
		try {
			UndoManager undo = UndoManager.getCurrent();
			if (undo != null) {
				// With no current undo manager the change still runs, just without a record.
				undo.record(state);
			}
			change.run();
		} finally {
			// In finally, so the batch is closed and the callback told even when the change
			// throws.
			batch.end();
			callback.endEdit();
		}
		// Outside finally, so after a failed change the list is not reloaded.
		reload();
	}

	/** A tag as the list shows it: by its name. */
	private static final class TagEntry {
		final Tag tag;

		TagEntry(Tag tag) {
			this.tag = tag;
		}

		/**
		 * JList renders entries through toString, so the list shows tag names.
		 */
		public String toString() {
			return tag.getName();
		}
	}
}
