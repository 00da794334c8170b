/*
 * Keeps an ordered list of combo-box rows and mirrors it in a parent container, where each row
 * takes four adjacent components: leading, the combo itself, middle and trailing. insertRow and
 * removeRow change both the list and the container, then refreshLayout fixes the first two rows'
 * leading and middle components. setChoices and setSelectedValues cut the chain back to its first
 * row and regrow it with next(), so row count, items and selection follow the given names. The
 * four stored constraints are used for every add.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.util.ArrayList;

import javax.swing.ComboBoxEditor;

public class ChainedComboBoxes {
	
	/**
	 * Rows in display order; the constructor seeds one row, so getFirst works on a fresh instance.
	 */
	private final ArrayList rows = new ArrayList();
	private GridBagConstraints leadingConstraints;
	private GridBagConstraints comboConstraints;
	private GridBagConstraints trailingConstraints;
	private GridBagConstraints middleConstraints;
	public ChainedComboBoxes(app.GridPanel panel) {
		super();
		rows.add(new ChainedComboBox(panel, this));
	}

	void insertRow(ChainedComboBox newRow, 
			ChainedComboBox leading, 
			ChainedComboBox trailing,
			Container parent) {
		// Index rule: right after leading, else at trailing's position, else the end; a leading or
		// trailing row not in the list also means the end. Example: rows [A, B] with leading A
		// give index 1, so the new row sits between them.
		int index; 
		if (leading != null) {
			index = rows.indexOf(leading);
			if (index > -1) {
				index++;
			}
		} else if (trailing != null) {
			index = rows.indexOf(trailing);
		} else {
			index = -1;
		}
		if (index == -1) {
			index = rows.size();
		}
		rows.add(index, newRow);
		
		// The four components go in front of the following row's first component. Since
		// refreshLayout removes the first row's leading component, that may be the combo itself.
		if (index == 0) {
			// add at the beginning
			int sibling = -1;
			ChainedComboBox afterNew = getNext(newRow);
			Component[] components = parent.getComponents();
			for (int i = 0, n = components.length; i < n; i++) {
				if (components[i] == afterNew.getLeadingComponent() || components[i] == afterNew) {
					sibling = i;
					break;
				}
			}
			int siblingIndex = sibling;
			parent.add(newRow.getLeadingComponent(), leadingConstraints, siblingIndex++);
			parent.add(newRow, comboConstraints, siblingIndex++);
			parent.add(newRow.getMiddleComponent(), middleConstraints, siblingIndex++);
			parent.add(newRow.getTrailingComponent(), trailingConstraints, siblingIndex++);
		} else {
			// add after the previous row
            int sibling = -1;
			ChainedComboBox beforeNew = getPrevious(newRow);
			Component[] components = parent.getComponents();
			for (int i = 0, n = components.length; i < n; i++) {
				if (components[i] == beforeNew.getTrailingComponent()) {
					sibling = i + 1;
					break;
				}
			}
			int siblingIndex = sibling;
			parent.add(newRow.getLeadingComponent(), leadingConstraints, siblingIndex++);
			parent.add(newRow, comboConstraints, siblingIndex++);
			parent.add(newRow.getMiddleComponent(), middleConstraints, siblingIndex++);
			parent.add(newRow.getTrailingComponent(), trailingConstraints, siblingIndex++);
		}
		refreshLayout(parent);
	}
	
	/**
	 * The four components are removed only when the row is still in a container; the list entry is
	 * removed either way.
	 */
	void removeRow(ChainedComboBox row) {
		rows.remove(row);
		Container parent = row.getParent();
		if (parent != null) {
			parent.remove(row.getLeadingComponent());
			parent.remove(row);
			parent.remove(row.getMiddleComponent());
			parent.remove(row.getTrailingComponent());
		}
		if (parent != null) {
			refreshLayout(parent);
		}
	}
	
	/**
	 * Takes the first row's leading component out of the container and puts the second row's back
	 * in front of its combo if it is missing, as after an insert at index 0. A middle component
	 * follows its row's trailing component's enabled state, except that a lone row's middle
	 * component is disabled.
	 */
	private void refreshLayout(Container parent) {
		int n = rows.size();
		if (n > 0) {
			ChainedComboBox first = (ChainedComboBox)rows.get(0);
			parent.remove(first.getLeadingComponent());
			if (n == 1) {
				first.getMiddleComponent().setEnabled(false);
			} else {
				first.getMiddleComponent().setEnabled(first.getTrailingComponent().isEnabled());
			}
		}
		if (n > 1) {
			ChainedComboBox second = (ChainedComboBox)rows.get(1);
			if (second.getLeadingComponent().getParent() !=  parent) {
				int indexNext = -1;
				Component[] components = parent.getComponents();
				for (int i = 0, m = components.length; i < m; i++) {
					if (components[i] == second) {
						indexNext = i;
						break;
					}
				}
				parent.add(second.getLeadingComponent(), leadingConstraints, indexNext);
			}
			second.getMiddleComponent().setEnabled(second.getTrailingComponent().isEnabled());
		}
	}
	public ChainedComboBox[] getRows() {
		return (ChainedComboBox[])rows
				.toArray(new ChainedComboBox[rows.size()]);
	}
	public ChainedComboBox getFirst() {
		return (ChainedComboBox)rows.get(0);
	}
	public ChainedComboBox getPrevious(ChainedComboBox row) {
		int i = rows.indexOf(row);
		if (i > 0) {
			return (ChainedComboBox)rows.get(i - 1);
		} else {
			return null;
		}
	}
	public ChainedComboBox getNext(ChainedComboBox row) {
		int i = rows.indexOf(row);
		if (i < rows.size() - 1) {
			return (ChainedComboBox)rows.get(i + 1);
		} else {
			return null;
		}
	}

	void setConstraints(GridBagConstraints comboConstraints, GridBagConstraints trailingConstraints,
			GridBagConstraints middleConstraints, GridBagConstraints leadingConstraints) {
		this.comboConstraints = comboConstraints;
		this.trailingConstraints = trailingConstraints;
		this.middleConstraints = middleConstraints;
		this.leadingConstraints = leadingConstraints;
	}
	GridBagConstraints getComboConstraints() {
		return this.comboConstraints;
	}
	GridBagConstraints getTrailingConstraints() {
		return this.trailingConstraints;
	}
	GridBagConstraints getMiddleConstraints() {
		return this.middleConstraints;
	}
	GridBagConstraints getLeadingConstraints() {
		return this.leadingConstraints;
	}

	/** Sets the rows to the names, keeping the choices the first row offers. */
	public void setChoices(final String[] names) {
		// Takes the first row's items as the shared choices, without the "More..." entry that the
		// two-argument setChoices appends again.
		ArrayList choices = new ArrayList(java.util.Arrays.asList(getFirst().getItems()));
		choices.remove("More..."); //$NON-NLS-1$
		setChoices(names, (String[]) choices.toArray(new String[choices.size()]));
	}

	/**
	 * For each name builds the item list names2, then the name if names2 lacks it, then "More...";
	 * e.g. names2 {A, B} and name C give {A, B, C, More...}.
	 */
	public void setChoices(final String[] names, final String[] names2) {
		ChainedComboBox first = getFirst();
		ChainedComboBox[] rows = getRows();
		
		int countValues = names == null ? 0 : names.length;
		String[][] values = new String[countValues][];
		
		// Stays true only if the row count equals the name count and every row already holds its
		// new list in the same order; then nothing is rebuilt.
		boolean isModified = countValues == rows.length;
		for (int row = 0; row < countValues; row++) {
			String value0 = names[row];
			ArrayList list = new ArrayList();
			if (names2 != null) {
				for (int i = 0, n = names2.length; i < n; i++) {
					list.add(names2[i]);
				}
			}
			
			if (!list.contains(value0)) {
				list.add(value0);
			}
			list.add("More..."); //$NON-NLS-1$
			values[row] = (String[])list.toArray(new String[list.size()]);
			
			boolean isEnabled = row == 0 ? true : isModified || row < rows.length;
			if (isEnabled) {
				// compare the row's current items with the new choices
				String[] items;
				if (row < rows.length) {
					items = rows[row].getChoiceBox().getItems();
				} else {
					items = null;
				}
				int currentCount = items == null ? 0 : items.length;
				boolean changed = true;
				if (currentCount == list.size()) {
					changed = false;
					for (int i = 0; i < currentCount; i++) {
						if (!items[i].equals(list.get(i))) {
							changed = true;
							break;
						}
					}
				}
				if (changed) {
					isModified = false;
				}
			}
		}
		
		// the rows already hold exactly these choices
		if (isModified) {
			return;
		}

		// Cut back to the first row, then grow one row per name with next(). The name is selected
		// only when the box shows something else. With no names only the first row remains, its
		// items untouched.
		for (int i = 1; i < rows.length; i++) {
			rows[i].removeFromChain();
		}
		ChainedComboBox previous = null;
		ChainedComboBox row;

		int n = names == null ? 0 : names.length;
		for (int i = 0; i < n; i++) {
			String value0 = names[i];
			if (i == 0) {
				row = first;
			} else {
				row = previous.next();
			}
			previous = row;
			row.getChoiceBox().setItems(values[i]);
			if (!value0.equals(row.getChoiceBox().getSelectedItem())) {
				row.getChoiceBox().setSelectedItem(value0);
			}
		}
	}

	/**
	 * Same trimming and regrowth as setChoices, but each name is selected and passed to the row's
	 * value setter, and items are left as they are.
	 */
	public void setSelectedValues(String[] names) {
		ChainedComboBox first = getFirst();
		ChainedComboBox[] rows = getRows();
		for (int i = 1; i < rows.length; i++) {
			rows[i].removeFromChain();
		}
		
		int n = names == null ? 0 : names.length;
		if (n > 0) {
			first.setSelectedItem(names[0]);
			first.getValueSetter().setValue(names[0]);
			ChainedComboBox previous = first;
			for (int i = 1; i < n; i++) {
				ChainedComboBox row = previous.next();
				previous = row;
				row.setSelectedItem(names[i]);
				row.getValueSetter().setValue(names[i]);
			}		
		}
	}

	public void hidePopups() {
		ChainedComboBox[] rows = getRows();
		for (int i = 0, n = rows.length; i < n; i++) {
			if (rows[i].isPopupVisible()) {
				rows[i].hidePopup();
			}
		}		
	}

	public boolean isAnyPopupVisible() {
		ChainedComboBox[] rows = getRows();
		for (int i = 0, n = rows.length; i < n; i++) {
			if (rows[i].isPopupVisible()) {
				return true;
			}
		}		
		return false;
	}
	
	/**
	 * Matches any of a row's four components, its combo editor or the editor's component, compared
	 * by identity.
	 */
	public boolean containsComponent(Component comp) {
		ChainedComboBox[] rows = getRows();
		for (int i = 0, n = rows.length; i < n; i++) {
			if (rows[i] == comp) {
				return true;
			} else if (rows[i].getTrailingComponent() == comp) {
				return true;
			} else if (rows[i].getMiddleComponent() == comp) {
				return true;
			} else if (rows[i].getLeadingComponent() == comp) {
				return true;
			} else {
				ComboBoxEditor editor = rows[i].getEditor();
				if (editor != null) {
					if (editor == comp || editor.getEditorComponent() == comp) {
						return true;
					}
				}
			}
		}
		return false;
	}

}
