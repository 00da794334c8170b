/*
 * Specializes the combo binding for status values. Items that are UseCaseStatus or StatusOption
 * entries stand for their integer value, and a chosen item is written through applyChange with
 * undo.
 */
package icons;

import javax.swing.JComboBox;

/**
 * A combo box bound to a status-like property of a model element. Subclasses say which combo item
 * shows the element's current value ({@link #findStatusItem()}); choosing an item applies its
 * value to the property ({@link #applyChange(boolean)}).
 */
public class ComboBinding extends ComboFieldBinding {

	public ComboBinding(JComboBox comboBox, ModelElement2 element, String property) {
		super(comboBox, element, property);
	}

	/** The item for the property's current value; by default the item equal to the value. */
	protected Object findStatusItem() {
		// Calls the base lookup directly, because calling findEditorItem here would loop back into
		// this method; overrides of findStatusItem must not call findEditorItem either.
		return super.findEditorItem();
	}

	@Override
	protected Object findEditorItem() {
		return findStatusItem();
	}

	/**
	 * Writes the selected item's value to the property when it differs from the current value;
	 * with undoable the change is recorded for undo first.
	 */
	public void applyChange(boolean undoable) {
		ModelProperty property = getProperty();
		if (property == null) {
			return;
		}
		Object value = getItemValue(editor.getSelectedItem());
		Object old = property.getValueAsObject();
		// Values are compared with equals, so the property must hold an Integer for a status entry
		// to count as unchanged.
		if (value == null ? old == null : value.equals(old)) {
			return;
		}
		if (undoable) {
			UndoManager undo = UndoManager.getEditable();
			if (undo != null) {
				undo.record(property);
			}
		}
		property.setValueFromObject(value);
	}

	/** A status entry (of a story or a use case) stands for its status value; any other item for itself. */
	@Override
	protected Object getItemValue(Object item) {
		if (item instanceof UseCaseStatus) {
			return Integer.valueOf(((UseCaseStatus) item).value);
		}
		return item instanceof StatusOption ? Integer.valueOf(((StatusOption) item).value) : item;
	}

	@Override
	public void onValueSelected(boolean selected) {
		if (selected) {
			// Goes through applyChange, so a subclass that overrides applyChange changes what
			// happens when an item is chosen.
			applyChange(true);
		}
	}
}
