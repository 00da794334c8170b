/*
 * Holds three device settings of a component and makes every change undoable. Each setter records
 * an undo object that captures the current value, assigns the new one, then calls propertyChanged
 * on the element with the matching DeviceStatePart key. Applying an undo object swaps values: it
 * stores the live value, then calls the setter with the kept one. That call registers a fresh undo
 * in the given change set, so undo and redo alternate through the same path.
 */
package icons;

/**
 * Editable state of a device frame ({@link DeviceStatePart}): its orientation, navigation type
 * and whether the keyboard shows. Every setter adds its undo entry before changing the field,
 * then notifies under the matching key.
 */
public class DeviceState extends ElementHolder {
	public static final int DEFAULT_ORIENTATION = DeviceStatePart.ORIENTATION_PORTRAIT;
	public static final int DEFAULT_NAVIGATION_TYPE = DeviceStatePart.NAVIGATION_NONE;
	public static final boolean DEFAULT_KEYBOARD_VISIBLE = false;

	private int orientation = DEFAULT_ORIENTATION;
	private int navigationType = DEFAULT_NAVIGATION_TYPE;
	private boolean keyboardVisible = DEFAULT_KEYBOARD_VISIBLE;

	public DeviceState(ComponentNode component) {
		super(component);
	}

	public int getOrientation() {
		return orientation;
	}

	/**
	 * changeSet must not be null. Setters do not compare the old and new values, so setting the
	 * same value still records an undo and notifies.
	 */
	public void setOrientation(int orientation, ChangeSet changeSet) {
		// The undo must be built before the assignment, because its constructor captures the value
		// being replaced.
		changeSet.addUndo(new UndoOrientation(this));
		this.orientation = orientation;
		getElement().propertyChanged(DeviceStatePart.ORIENTATION_KEY);
	}

	public int getNavigationType() {
		return navigationType;
	}

	public void setNavigationType(int navigationType, ChangeSet changeSet) {
		changeSet.addUndo(new UndoNavigationType(this));
		this.navigationType = navigationType;
		getElement().propertyChanged(DeviceStatePart.NAVIGATION_TYPE_KEY);
	}

	public boolean isKeyboardVisible() {
		return keyboardVisible;
	}

	public void setKeyboardVisible(boolean keyboardVisible, ChangeSet changeSet) {
		changeSet.addUndo(new UndoKeyboardVisible(this));
		this.keyboardVisible = keyboardVisible;
		getElement().propertyChanged(DeviceStatePart.KEYBOARD_VISIBLE_KEY);
	}

	/** Undo of an orientation change: swaps the kept value back in. */
	static class UndoOrientation extends UndoAction {
		private DeviceState target;
		private int value;

		UndoOrientation(DeviceState target) {
			super(target);
			this.target = target;
			this.value = target.getOrientation();
		}

		@Override
		public void apply(ChangeSet changeSet) {
			// For example, if orientation changed from A to B, this undo kept A. apply stores B
			// here, then sets A, and the setter's new undo captures B, so applying that one
			// restores B.
			int kept = value;
			value = target.getOrientation();
			target.setOrientation(kept, changeSet);
		}

		@Override
		public void reset() {
			// Releases the state object. apply needs a target, so it would fail after this.
			target = null;
		}
	}

	/** Undo of a navigation type change: swaps the kept value back in. */
	static class UndoNavigationType extends UndoAction {
		private DeviceState target;
		private int value;

		UndoNavigationType(DeviceState target) {
			super(target);
			this.target = target;
			this.value = target.getNavigationType();
		}

		@Override
		public void apply(ChangeSet changeSet) {
			// Same swap as for orientation: the live value is kept for the next apply, and the
			// setter records a new undo.
			int kept = value;
			value = target.getNavigationType();
			target.setNavigationType(kept, changeSet);
		}

		@Override
		public void reset() {
			target = null;
		}
	}

	/** Undo of a keyboard visibility change: swaps the kept value back in. */
	static class UndoKeyboardVisible extends UndoAction {
		private DeviceState target;
		private boolean value;

		UndoKeyboardVisible(DeviceState target) {
			super(target);
			this.target = target;
			this.value = target.isKeyboardVisible();
		}

		@Override
		public void apply(ChangeSet changeSet) {
			// Same swap for the keyboard flag, for example true after false is swapped back to
			// false, and the new undo keeps true.
			boolean kept = value;
			value = target.isKeyboardVisible();
			target.setKeyboardVisible(kept, changeSet);
		}

		@Override
		public void reset() {
			target = null;
		}
	}
}
