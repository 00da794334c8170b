/*
 * Two-way link between a combo box and one named property. refresh pushes the property's value
 * into the selection, and itemStateChanged pushes a user's choice back through onValueSelected.
 * The refreshing flag stops the first direction from triggering the second. The binding registers
 * itself on the combo when it is built and stays registered until dispose.
 */
package icons;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

/**
 * Binds a combo box to a property of a model element (the property named by the path). A
 * refresh selects the combo item for the property's value; choosing an item writes its value to
 * the property, recorded for undo. Subclasses say which item stands for the value
 * ({@link #findEditorItem()}) and what value an item stands for ({@link #getItemValue(Object)}).
 */
public class ComboFieldBinding implements ItemListener {

	protected final JComboBox editor;
	protected final ModelElement2 subject;
	protected final String path;
	/**
	 * True only during refresh; itemStateChanged ignores events while it is set.
	 */
	private boolean refreshing;

	public ComboFieldBinding(JComboBox editor, ModelElement2 subject, String path) {
		this.editor = editor;
		this.subject = subject;
		this.path = path;
		editor.addItemListener(this);
	}

	public JComboBox getEditor() {
		return editor;
	}

	public ModelElement2 getSubject() {
		return subject;
	}

	public String getPath() {
		return path;
	}

	/** The bound property; null when the element has none of that name. */
	protected ModelProperty getProperty() {
		return subject == null ? null : subject.getModelPropertyByName(path);
	}

	/** The property's value; null without the property. */
	protected Object getModelValue() {
		ModelProperty property = getProperty();
		return property == null ? null : property.getValueAsObject();
	}

	/** The combo item for the property's value: the first item that stands for it, else null. */
	protected Object findEditorItem() {
		Object value = getModelValue();
		// Items are compared by the value they stand for, through getItemValue, so subclasses that
		// map items to values match correctly; a null value matches an item standing for null.
		for (int i = 0; i < editor.getItemCount(); i++) {
			Object item = editor.getItemAt(i);
			Object itemValue = getItemValue(item);
			if (itemValue == null ? value == null : itemValue.equals(value)) {
				return item;
			}
		}
		return null;
	}

	/** The value a combo item stands for: the item itself. */
	protected Object getItemValue(Object item) {
		return item;
	}

	/**
	 * Selects the item for the property's value (none when there is no such item) without writing
	 * it back. With rehash, the combo's list is repainted as well, for items whose text changed.
	 */
	public void refresh(boolean rehash) {
		refreshing = true;
		try {
			// A null item clears the selection. The finally block resets the flag even if the
			// combo throws, so later choices are not silently dropped.
			editor.setSelectedItem(findEditorItem());
			if (rehash) {
				editor.repaint();
			}
		}
		finally {
			refreshing = false;
		}
	}

	/**
	 * An item was chosen (selected) or left (not selected). A chosen item's value is written to the
	 * property when it differs from the property's value; the change is recorded for undo first.
	 */
	public void onValueSelected(boolean selected) {
		// A change of selection also fires a deselect event for the old item; only the select
		// event writes.
		if (!selected) {
			return;
		}
		ModelProperty property = getProperty();
		if (property == null) {
			return;
		}
		Object value = getItemValue(editor.getSelectedItem());
		Object old = property.getValueAsObject();
		if (value == null ? old == null : value.equals(old)) {
			return;
		}
		// Recorded before the write so that the undo entry holds the old value; without an
		// editable undo manager the change is still applied.
		UndoManager undo = UndoManager.getEditable();
		if (undo != null) {
			undo.record(property);
		}
		property.setValueFromObject(value);
	}

	public void itemStateChanged(ItemEvent e) {
		if (!refreshing) {
			onValueSelected(e.getStateChange() == ItemEvent.SELECTED);
		}
	}

	/** Stops listening to the combo. */
	public void dispose() {
		editor.removeItemListener(this);
	}
}
