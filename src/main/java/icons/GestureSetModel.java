/*
 * Combo box model over its own copy of the gesture sets, with the selected item held apart from
 * the list. The selection starts at the first set, or is null when there are none.
 */
package icons;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/** The gesture sets offered for choice, one of them selected. */
public class GestureSetModel extends AbstractListModel implements ComboBoxModel {
	private final GestureSet[] sets;
	private Object selected;

	public GestureSetModel(GestureSet[] sets) {
		this.sets = sets.clone();
		this.selected = sets.length > 0 ? sets[0] : null;
	}

	public int getSize() {
		return sets.length;
	}

	public Object getElementAt(int index) {
		return sets[index];
	}

	public void setSelectedItem(Object item) {
		if (item != selected) {
			selected = item;
			// The -1, -1 range signals a change of selection, not of the list; it fires only when
			// a different object, compared by identity, is chosen.
			fireContentsChanged(this, -1, -1);
		}
	}

	public Object getSelectedItem() {
		return selected;
	}
}
