/*
 * Editable picker type and time of one component. Each apply method first adds an undo entry built
 * from the current value, then assigns the new value, then fires propertyChanged. Each undo entry
 * swaps values, so applying it again restores the other value.
 */
package icons;

/**
 * Editable state of a time picker ({@link TimePickerControl}): its picker type (0 to 3) and the
 * time it shows. Every apply adds its undo entry before changing the field, then notifies under
 * the matching key.
 */
public class TimePickerStyle extends ElementHolder {
	/**
	 * These defaults are also what TimePickerModel returns for unset properties.
	 */
	public static final int defaultPickerType = TimePickerControl.pickerTypeOption0;
	public static final String defaultTime = "12:00";

	private int pickerType = defaultPickerType;
	private String time = defaultTime;

	public TimePickerStyle(ComponentNode component) {
		super(component);
	}

	public int getPickerType() {
		return pickerType;
	}

	public void applyPickerType(int pickerType, ChangeSet changeSet) {
		// The undo entry reads getPickerType in its constructor, so it must be created before the
		// assignment to keep the old value.
		changeSet.addUndo(new UndoPickerType(this));
		this.pickerType = pickerType;
		// The notification comes last, so listeners see the new value.
		getElement().propertyChanged(TimePickerControl.pickerTypeKey);
	}

	public String getTime() {
		return time;
	}

	public void applyTime(String time, ChangeSet changeSet) {
		changeSet.addUndo(new UndoTime(this));
		this.time = time;
		getElement().propertyChanged(TimePickerControl.timeKey);
	}

	/** Undo of a picker type change: swaps the kept value back in. */
	static class UndoPickerType extends UndoAction {
		private TimePickerStyle target;
		private int value;

		UndoPickerType(TimePickerStyle target) {
			super(target);
			this.target = target;
			this.value = target.getPickerType();
		}

		@Override
		public void apply(ChangeSet changeSet) {
			// Applying swaps values: for a change from 0 to 2, the entry holds 0; apply saves 2
			// and sets 0. Applying it again sets 2, which makes it a redo.
			int kept = value;
			value = target.getPickerType();
			// Going through applyPickerType adds a new undo entry to the given change set and
			// fires the notification again.
			target.applyPickerType(kept, changeSet);
		}

		@Override
		public void reset() {
			// Reset drops the target reference; the kept int stays.
			target = null;
		}
	}

	/** Undo of a time change: swaps the kept value back in. */
	static class UndoTime extends UndoAction {
		private TimePickerStyle target;
		private String value;

		UndoTime(TimePickerStyle target) {
			super(target);
			this.target = target;
			this.value = target.getTime();
		}

		@Override
		public void apply(ChangeSet changeSet) {
			// This is the same swap as for the picker type, carried out with the time string.
			String kept = value;
			value = target.getTime();
			target.applyTime(kept, changeSet);
		}

		@Override
		public void reset() {
			target = null;
			// Both the target and the kept string are released.
			value = null;
		}
	}
}
