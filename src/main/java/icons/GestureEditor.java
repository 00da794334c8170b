/*
 * Dialog that lists a gesture set's stroke-to-command pairs in a two-column table. The set shown
 * is the selected item of a shared GestureSetModel, and picking another set in the chooser refills
 * the table. In edit mode a changed command goes straight back into the selected set. The display
 * mode decides both editing and whether the chooser is shown.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Shows the gestures of a gesture set as a table of stroke and command. In
 * {@link #MODE_CHOOSE_SET} a chooser above the table switches between the sets of the model;
 * in {@link #MODE_EDIT} the commands can be edited and the edits go into the set.
 */
public class GestureEditor extends BaseDialog {
	/** Only the selected set, read-only. */
	public static final int MODE_VIEW = 1;
	/** Only the selected set; its commands can be edited. */
	public static final int MODE_EDIT = 2;
	/** A chooser of all the model's sets above the selected set's gestures, read-only. */
	public static final int MODE_CHOOSE_SET = 4;

	private final GestureSetModel model;
	private final JComboBox chooser;
	private final DefaultTableModel table = new DefaultTableModel(new Object[] { "Gesture", "Command" }, 0) {
		@Override
		public boolean isCellEditable(int row, int column) {
			// Modes are compared with ==, so only one mode counts at a time, and the gesture
			// column is never editable.
			return displayMode == MODE_EDIT && column == 1;
		}

		@Override
		public void setValueAt(Object value, int row, int column) {
			// The row's stroke in column 0 names the gesture whose command is replaced. Filling
			// the table with addRow does not come through here, so it writes nothing back.
			super.setValueAt(value, row, column);
			((GestureSet) model.getSelectedItem()).setGesture((String) getValueAt(row, 0), (String) value);
		}
	};
	private int displayMode = MODE_VIEW;

	public GestureEditor(GestureSetModel model, GestureSet selected) {
		this.model = model;
		// The set is selected before the chooser is built on the model, so the chooser starts on
		// that set.
		model.setSelectedItem(selected);
		setLayout(new BorderLayout());
		chooser = new JComboBox(model);
		chooser.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showSet();
			}
		});
		add(new JScrollPane(new JTable(table)), BorderLayout.CENTER);
		setDialogResizable(true);
		showSet();
	}

	public int getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(int displayMode) {
		this.displayMode = displayMode;
		if (displayMode == MODE_CHOOSE_SET) {
			add(chooser, BorderLayout.NORTH);
		}
		else {
			// Every other mode removes the chooser; removing it when it is absent does nothing.
			remove(chooser);
		}
		revalidate();
	}

	/** Fills the table with the gestures of the selected set. */
	private void showSet() {
		// Rows follow the gesture map's iteration order, and a null selection leaves the table
		// empty.
		table.setRowCount(0);
		GestureSet set = (GestureSet) model.getSelectedItem();
		if (set != null) {
			for (Map.Entry<String, String> gesture : set.getGestures().entrySet()) {
				table.addRow(new Object[] { gesture.getKey(), gesture.getValue() });
			}
		}
	}
}
