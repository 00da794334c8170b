/*
 * Builds a panel with a single-selection list of pattern files and Refresh and Delete buttons, and
 * shows it through Dialogs.showClosable. The list holds File objects, but each row shows the
 * manager's name for its file. reload fills the list from manager.getPatterns and resets the
 * Delete button to match the selection. It runs after construction, after Refresh and after every
 * delete attempt, so the list follows the manager's latest list.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** Lists the design patterns of a pattern manager, and deletes or reloads them. */
public class PatternDialog {

	private final PatternManager manager;

	/**
	 * Raw JList whose items are the File objects from the manager; the renderer and deleteSelected
	 * cast them back.
	 */
	private final JList list = new JList();

	private final JButton deleteButton;

	private final JPanel content = new JPanel(new BorderLayout(0, 8));

	public PatternDialog(PatternManager manager) {
		this.manager = manager;
		Messages messages = Messages.getInstance();
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setCellRenderer(new DefaultListCellRenderer() {
			public java.awt.Component getListCellRendererComponent(JList l, Object value, int index,
					boolean selected, boolean focused) {
				JLabel label = (JLabel) super.getListCellRendererComponent(l, value, index, selected, focused);
				// The text is replaced after the default renderer has run, so the selection
				// colours stay but the row shows the pattern name instead of the full path.
				label.setText(PatternDialog.this.manager.getName((File) value));
				return label;
			}
		});
		list.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// The listener reads deleteButton through the field. The field is assigned a few
				// lines below, before reload first fills the list.
				deleteButton.setEnabled(list.getSelectedValue() != null);
			}
		});
		deleteButton = new JButton(messages.get("Delete"));
		deleteButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deleteSelected();
			}
		});
		JButton refresh = new JButton(messages.get("Refresh"));
		refresh.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Refresh first makes the manager read the folder again and then shows the new
				// list; reload alone would show the cached list.
				PatternDialog.this.manager.refresh();
				reload();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(refresh);
		buttons.add(deleteButton);
		content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		// The header names the folder by its path even when the folder does not exist yet.
		content.add(new JLabel(messages.get("Patterns in {0}", manager.getFolder().getPath())), BorderLayout.NORTH);
		content.add(new JScrollPane(list), BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		// reload runs last because it needs both the list and the Delete button already built.
		reload();
	}

	/** Shows the patterns in a modal dialog over the parent. */
	public void show(Window parent) {
		Dialogs.showClosable(parent, Messages.getInstance().get("Design Patterns"), content, 400, 320);
	}

	private void reload() {
		list.setListData(manager.getPatterns());
		// setListData replaces the items, so the button state is worked out again here instead of
		// relying only on the listener.
		deleteButton.setEnabled(list.getSelectedValue() != null);
	}

	/** Deletes the selected pattern after the user agrees; a failure is reported. */
	void deleteSelected() {
		File pattern = (File) list.getSelectedValue();
		if (pattern == null) {
			return;
		}
		Messages messages = Messages.getInstance();
		int answer = Dialogs.showConfirm(content, messages.get("Delete pattern {0}?", manager.getName(pattern)),
				messages.get("Delete Pattern"), JOptionPane.YES_NO_OPTION);
		// The failure message shows only when the user answered yes and the manager returned
		// false. Any other answer deletes nothing and shows nothing.
		if (answer == JOptionPane.YES_OPTION && !manager.delete(pattern)) {
			Dialogs.showMessage(content, messages.get("Cannot delete {0}.", pattern.getPath()));
		}
		// The list is reloaded in every case; after a delete attempt the manager has already read
		// the folder again.
		reload();
	}
}
