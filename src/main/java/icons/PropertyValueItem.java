/*
 * Captures a property at snapshot time and restores it on undo. Collections are handed to an
 * ElementReorderCommand. Other values are kept and swapped, so repeated undo calls alternate
 * between the two values.
 */
package icons;

/**
 * The undo item for a recorded model property: UndoManager.createItem makes one through the item
 * class that ApplicationContext maps to the property's class, and hands it the property as its
 * snapshot. It keeps the property's value (for a collection, its elements in order) and each run
 * swaps it with the current value.
 */
public class PropertyValueItem extends UndoEdit {
	private ModelProperty property;
	private Object value;
	private ElementReorderCommand members;

	public PropertyValueItem() {
	}

	@Override
	public void setSnapshot(Object state) {
		super.setSnapshot(state);
		property = (ModelProperty) state;
		Object current = property.getValueAsObject();
		if (current instanceof ElementCollection) {
			members = new ElementReorderCommand((ElementCollection) current);
		} else {
			// Arrays are cloned so that later edits to the property's array cannot change the
			// stored value; other values are kept as the same object.
			value = copy(current);
		}
	}

	private static Object copy(Object value) {
		return value instanceof Object[] ? ((Object[]) value).clone() : value;
	}

	@Override
	public void undo() {
		if (members != null) {
			members.undo();
		} else if (property != null) {
			// The current value is captured before the set, so after the swap value holds what the
			// next undo restores.
			Object current = copy(property.getValueAsObject());
			property.setValueFromObject(value);
			value = current;
		}
	}

	@Override
	public String describe() {
		return property != null ? Messages.getInstance().get("Change") + " " + property.getReadableName() : super.describe();
	}

	@Override
	public void release() {
		property = null;
		value = null;
		if (members != null) {
			members.release();
			members = null;
		}
		super.release();
	}
}
