/*
 * Fills a list model from the perspectives in the user settings once, at construction, and builds
 * different buttons for the two modes. In pick mode, OK and a double click both go through pick,
 * which records the selection and closes with the OK result. In manage mode, Rename and Delete act
 * on the selection and change the settings directly. In both modes the button from
 * createCloseButton closes with the cancel result.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Lists the perspectives of the user settings by label. With mode 1 the user picks one (OK gives
 * result 0 and getSelected the perspective, a double click too); with mode 0 the user renames or
 * deletes perspectives that may be changed, and closes the list.
 */
class PerspectivePicker extends DialogContent {
	public static final int MODE_MANAGE = 0;
	public static final int MODE_PICK = 1;

	/**
	 * The model is a snapshot taken at construction. Deletes made here remove entries from it, but
	 * no other change to the settings reaches it.
	 */
	final DefaultListModel<ElementHandle> model = new DefaultListModel<ElementHandle>();
	final JList<ElementHandle> list = new JList<ElementHandle>(model);
	private ElementHandle selected;

	PerspectivePicker(int mode) {
		Messages messages = Messages.getInstance();
		setTitle(messages.getString(mode == MODE_PICK ? "Open Perspective" : "Manage Perspectives"));
		setLayout(new BorderLayout(6, 6));
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		for (ElementHandle handle : AppContext2.getInstance().getSettings().getPerspectives()) {
			model.addElement(handle);
		}
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setCellRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList<?> l, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				ElementHandle handle = (ElementHandle) value;
				// A handle with no label is shown by its name.
				String text = handle.getLabel() != null ? handle.getLabel() : handle.getName();
				// The text, not the handle, goes to the default renderer, so the row is drawn as a
				// plain string with the usual selection colours.
				return super.getListCellRendererComponent(l, text, index, isSelected, cellHasFocus);
			}
		});
		add(new JScrollPane(list), BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 6, 0));
		add(buttons, BorderLayout.SOUTH);
		if (mode == MODE_PICK) {
			final JButton ok = new JButton(messages.getString("OK"));
			ok.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					pick();
				}
			});
			list.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					// A double click counts only while a row is selected, and pick checks the
					// selection again.
					if (e.getClickCount() == 2 && list.getSelectedValue() != null) {
						pick();
					}
				}
			});
			buttons.add(ok);
			buttons.add(createCloseButton(messages.getString("Cancel")));
			// OK is registered as the left button; createCloseButton registers the close button as
			// the right one.
			setLeftButton(ok);
		}
		else {
			final JButton rename = new JButton(messages.getString("Rename"));
			final JButton delete = new JButton(messages.getString("Delete"));
			// Both buttons start disabled and are enabled only while the selected perspective
			// reports itself modifiable, which also keeps rename and delete from running without a
			// selection.
			rename.setEnabled(false);
			delete.setEnabled(false);
			list.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					ElementHandle handle = list.getSelectedValue();
					boolean modifiable = handle != null && handle.isModifiable();
					rename.setEnabled(modifiable);
					delete.setEnabled(modifiable);
				}
			});
			rename.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					rename();
				}
			});
			delete.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					delete();
				}
			});
			buttons.add(rename);
			buttons.add(delete);
			buttons.add(createCloseButton(messages.getString("Close")));
		}
	}

	private JButton createCloseButton(String text) {
		JButton close = new JButton(text);
		close.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// This button always leaves the cancel result, so getSelected stays null unless
				// pick has set it.
				setResult(RESULT_CANCEL);
				close();
			}
		});
		setRightButton(close);
		return close;
	}

	/** The perspective picked with OK, or null. */
	public ElementHandle getSelected() {
		return selected;
	}

	void pick() {
		// selected is assigned even when nothing is chosen, but the dialog closes only when there
		// is a choice.
		selected = list.getSelectedValue();
		if (selected != null) {
			setResult(RESULT_OK);
			close();
		}
	}

	void rename() {
		ElementHandle handle = list.getSelectedValue();
		String label = Dialogs.showInputDialog(this, Messages.getInstance().getString("Name"), handle.getLabel());
		// A null or blank answer changes nothing; otherwise the trimmed text becomes the label.
		if (label != null && label.trim().length() > 0) {
			handle.setLabel(label.trim());
			UserSettings settings = AppContext2.getInstance().getSettings();
			// The renamed handle is passed back to the settings through addPerspective. The list
			// is only repainted because the model still holds the same handle object.
			settings.addPerspective(handle);
			list.repaint();
		}
	}

	/** Deletes the perspective and its layout files; the current perspective is kept. */
	void delete() {
		ElementHandle handle = list.getSelectedValue();
		UserSettings settings = AppContext2.getInstance().getSettings();
		// The check compares ids, and the perspective in use stays even when it is selected; a
		// message tells the user why.
		if (handle.getId().equals(settings.getCurrentPerspectiveId())) {
			Dialogs.showMessage(this, Messages.getInstance().getString("The current perspective cannot be deleted."));
			return;
		}
		// The settings entry goes first, then the stored layout, then the row; the user is not
		// asked to confirm.
		settings.removePerspective(handle);
		LayoutStore.getInstance().delete(handle);
		model.removeElement(handle);
	}
}
