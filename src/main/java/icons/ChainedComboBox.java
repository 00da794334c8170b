/*
 * One row of a chain of combo boxes, each of which picks a model type for a grid. Its separator
 * label and its remove and add buttons are handed to ChainedComboBoxes, which lays them out. The
 * filling flag mutes the row's own action listener while code changes items or the selection, so
 * only choices the user makes reach selectionChanged. The AppliedValue keeps the last real choice:
 * it is set after each refill, a name typed through "More..." is added and applied, and a
 * cancelled dialog restores it. next makes a new row with the same choices and preselects a type
 * that no row uses yet.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * One row of a {@link ChainedComboBoxes} chain: a combo box choosing one model type of a grid,
 * with three companions that the chain lays out around it: a leading separator (not shown for
 * the first row), a middle button that removes the row and a trailing button that adds a row
 * after it. The last item "More..." asks for a model type that is not among the choices.
 */
public class ChainedComboBox extends JComboBox {

	/**
	 * This item never counts as a value: getValues, setItems, next and selectionChanged all treat
	 * it apart from the model types.
	 */
	static final String MORE = "More..."; //$NON-NLS-1$

	final app.GridPanel panel;
	final ChainedComboBoxes chain;
	private final JLabel leading = new JLabel(","); //$NON-NLS-1$
	private final JButton middle = new JButton("-"); //$NON-NLS-1$
	private final JButton trailing = new JButton("+"); //$NON-NLS-1$
	/**
	 * Kept so that a cancelled "More..." dialog can bring back the last real choice.
	 */
	private final AppliedValue valueSetter = new AppliedValue();
	/**
	 * True while code changes the model or the selection, so the action listener ignores the
	 * events that fires.
	 */
	private boolean filling;

	public ChainedComboBox(app.GridPanel panel, ChainedComboBoxes chain) {
		this.panel = panel;
		this.chain = chain;
		Messages messages = Messages.getInstance();
		middle.setToolTipText(messages.get("Remove Model Type")); //$NON-NLS-1$
		trailing.setToolTipText(messages.get("Add Model Type")); //$NON-NLS-1$
		middle.addActionListener(new RemoveModelTypeAction(this));
		trailing.addActionListener(new AddModelTypeAction(this));
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// setSelectedItem fires action events even when code calls it, which is why this
				// guard is needed.
				if (!filling) {
					selectionChanged();
				}
			}
		});
	}

	/** The separator shown before the combo of every row but the first. */
	public JComponent getLeadingComponent() {
		return leading;
	}

	/** The button removing this row. */
	public JComponent getMiddleComponent() {
		return middle;
	}

	/** The button adding a row after this one. */
	public JComponent getTrailingComponent() {
		return trailing;
	}

	/** The combo box holding the row's choices: the row itself. */
	public ChainedComboBox getChoiceBox() {
		return this;
	}

	/** The value the row last applied; the selection counts as changed only when it differs. */
	public AppliedValue getValueSetter() {
		return valueSetter;
	}

	/** The row's choices, in order. */
	public String[] getItems() {
		int n = getItemCount();
		String[] items = new String[n];
		for (int i = 0; i < n; i++) {
			items[i] = String.valueOf(getItemAt(i));
		}
		return items;
	}

	/**
	 * Replaces the row's choices; the current selection stays when it is among them, else the first
	 * choice is selected. Listeners hear nothing of the refill.
	 */
	public void setItems(String[] items) {
		Object selected = getSelectedItem();
		filling = true;
		try {
			// A null array becomes an empty model, and the selection and the applied value are
			// then null.
			setModel(new DefaultComboBoxModel(items == null ? new String[0] : items));
			// A new DefaultComboBoxModel selects its first item, so an old selection that is no
			// longer among the items leaves the first choice selected.
			if (selected != null && ((DefaultComboBoxModel) getModel()).getIndexOf(selected) >= 0) {
				setSelectedItem(selected);
			}
		} finally {
			filling = false;
		}
		Object now = getSelectedItem();
		// The applied value follows the resulting selection, except that "More..." or no selection
		// counts as no value.
		valueSetter.setValue(now == null || MORE.equals(now) ? null : now.toString());
	}

	/**
	 * Adds a row after this one, with the same choices, selecting the first choice that no row of the
	 * chain shows yet; returns it.
	 */
	public ChainedComboBox next() {
		ChainedComboBox row = new ChainedComboBox(panel, chain);
		String[] items = getItems();
		List<String> used = new ArrayList<String>();
		for (String value : getValues()) {
			used.add(value);
		}
		String choice = null;
		// Example: with the items {A, B, C, More...} and rows showing A and C, the choice is B.
		// When every type is used, the choice stays null and the new row keeps the first item that
		// setItems selected.
		for (String item : items) {
			if (!MORE.equals(item) && !used.contains(item)) {
				choice = item;
				break;
			}
		}
		row.setItems(items);
		if (choice != null) {
			// Muted so the new row's listener does not treat the preselected type as a choice the
			// user made.
			row.filling = true;
			try {
				row.setSelectedItem(choice);
			} finally {
				row.filling = false;
			}
			row.valueSetter.setValue(choice);
		}
		row.trailing.setEnabled(trailing.isEnabled());
		row.middle.setEnabled(trailing.isEnabled());
		row.setEnabled(isEnabled());
		// The chain places the new row after this one, in this row's parent container.
		chain.insertRow(row, this, null, getParent());
		return row;
	}

	/** Takes this row (and its companions) out of the chain and its parent. */
	public void removeFromChain() {
		chain.removeRow(this);
	}

	/** The model types selected in the rows of the chain, first row first. */
	public String[] getValues() {
		List<String> values = new ArrayList<String>();
		// Every row's current selection is read, and rows left without a selection are skipped.
		for (ChainedComboBox row : chain.getRows()) {
			Object item = row.getSelectedItem();
			if (item != null && !MORE.equals(item)) {
				values.add(item.toString());
			}
		}
		return values.toArray(new String[values.size()]);
	}

	/**
	 * After the user chose an item: "More..." asks for a model type name (added before "More..." and
	 * selected; a cancel brings back the previous choice); any other new choice becomes the applied
	 * value.
	 */
	private void selectionChanged() {
		Object item = getSelectedItem();
		if (MORE.equals(item)) {
			// The dialog returns null on cancel, and a blank name is treated the same way.
			String name = JOptionPane.showInputDialog(this, Messages.getInstance().get("Model Type")); //$NON-NLS-1$
			// Muted because the setSelectedItem calls below would otherwise call this method
			// again.
			filling = true;
			try {
				if (name != null && name.trim().length() > 0) {
					name = name.trim();
					DefaultComboBoxModel model = (DefaultComboBoxModel) getModel();
					if (model.getIndexOf(name) < 0) {
						// The name goes at the second-to-last index, before "More..." when that is
						// the last item. Math.max keeps the index at 0 when the model is empty,
						// and a name already present is not added twice.
						model.insertElementAt(name, Math.max(0, model.getSize() - 1));
					}
					setSelectedItem(name);
				} else {
					// Cancel or a blank name restores the previous applied value and returns, so
					// that value is left unchanged.
					setSelectedItem(valueSetter.getValue());
					return;
				}
			} finally {
				filling = false;
			}
			item = name;
		}
		// Only a real change updates the applied value; choosing the same type again does nothing.
		if (item != null && !item.toString().equals(valueSetter.getValue())) {
			valueSetter.setValue(item.toString());
		}
	}

	/** The value a row applied last. */
	public static class AppliedValue {
		private String value;

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}
}
