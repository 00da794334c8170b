/*
 * One property change: a fixed kind and name, a mutable value and old value, and the state a sync
 * sets (replacement value, action code, type, editable flag). During conflict resolution it also
 * holds a server value and a pending value, whose pending flag is separate from the value itself.
 * The setters for server and pending values and the accept and cancel steps all fire "conflict"
 * events through one PropertyChangeSupport, whose source is this object. Accepting copies the
 * pending value into the value before clearing it.
 */
package icons;

import java.beans.PropertyChangeSupport;

/**
 * One recorded value change of a property in a teamwork change set: the property's name, the
 * value it changes to and the value it had before (its original value). A sync may attach a
 * replacement value (getNewValue) that the value is later switched to, mark the change with an
 * action code (1: converted into an update of an existing change, 2: merged) and lock it against
 * further conversion (setEditable(false)).
 * <p>
 * While a conflict with the server is resolved, the change also carries the server's value and
 * the value being edited (pending). Listeners of "conflict" on {@link #getConflictSource()} hear
 * when the server value or the pending value changes.
 */
public class TimeRange {
	/**
	 * kind and name are final; every other field can be changed after construction.
	 */
	private final ChangeKind kind;
	private final String name;
	private Object value;
	private Object oldValue;
	private Object newValue;
	private Object serverValue;
	private Object pendingValue;
	/**
	 * This flag tracks whether a choice is in progress independently of pendingValue, because the
	 * chosen value may itself be null.
	 */
	private boolean pending;
	private int action;
	private int type;
	private boolean editable = true;
	private final PropertyChangeSupport conflictSource = new PropertyChangeSupport(this);

	/**
	 * A new change starts with no replacement, server or pending value, action 0, type 0, and
	 * editable set to true.
	 */
	public TimeRange(ChangeKind kind, String name, Object value, Object oldValue) {
		this.kind = kind;
		this.name = name;
		this.value = value;
		this.oldValue = oldValue;
	}

	public ChangeKind getKind() {
		return kind;
	}

	/** The name of the changed property, e.g. "status". */
	public String getName() {
		return name;
	}

	/** Same as getName. */
	public String getPropertyName() {
		return name;
	}

	/** The value the property changes to. */
	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	/**
	 * For a change of a name: the name actually written, when the requested one had to be made
	 * unique. It becomes the value of the change.
	 */
	public void setValueName(String name) {
		// The written name simply overwrites the value; the old value is left unchanged.
		this.value = name;
	}

	/** The value the property had before the change. */
	public Object getOldValue() {
		return oldValue;
	}

	/** Same as getOldValue: what list changes are compared with to find added and removed items. */
	public Object getOriginalValue() {
		return oldValue;
	}

	/** The replacement value attached by a sync, or null. */
	public Object getNewValue() {
		return newValue;
	}

	public void setNewValue(Object newValue) {
		this.newValue = newValue;
	}

	/** How a sync treated the change (0: not touched, 1: converted, 2: merged). */
	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	/** Whether a sync may still convert the change; a converted or merged change is locked. */
	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	/** The kind of value shown while resolving (1: shown with its server row even when unchanged). */
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	// ---------------------------------------------------------------- conflict resolution

	/** The local side of a conflict: the value of this change. */
	public Object getLocalValue() {
		return value;
	}

	/** The server's value of the property, when it conflicts with this change; else null. */
	public Object getServerValue() {
		return serverValue;
	}

	public void setServerValue(Object serverValue) {
		Object old = this.serverValue;
		this.serverValue = serverValue;
		// PropertyChangeSupport fires nothing when the old and new values are equal and non-null,
		// so setting the same server value twice notifies once.
		conflictSource.firePropertyChange("conflict", old, serverValue);
	}

	/** The value being chosen while the conflict is resolved, or null. */
	public Object getPendingValue() {
		return pendingValue;
	}

	/** Sets the value being chosen; the change counts as modified until it is accepted or cancelled. */
	public void setPendingValue(Object pendingValue) {
		Object old = this.pendingValue;
		this.pendingValue = pendingValue;
		// The flag is set even for a null argument, so choosing null still counts as modified, and
		// accepting it makes the value null.
		this.pending = true;
		conflictSource.firePropertyChange("conflict", old, pendingValue);
	}

	/** Whether a value is being chosen for the change (an edit not yet accepted or cancelled). */
	public boolean isModified() {
		return pending;
	}

	/** Keeps the chosen value as the value of the change. */
	public void acceptPendingValue() {
		// Nothing happens when no choice is in progress, so a second accept does not overwrite the
		// value.
		if (pending) {
			// The copy must come before clearPending, which sets pendingValue to null.
			value = pendingValue;
			clearPending();
		}
	}

	/** Drops the chosen value; the change keeps its value. */
	public void cancelPendingValue() {
		if (pending) {
			clearPending();
		}
	}

	/**
	 * Used by both accept and cancel. It fires one "conflict" event whose new value is null, so
	 * listeners learn that the choice has ended.
	 */
	private void clearPending() {
		Object old = pendingValue;
		pendingValue = null;
		pending = false;
		conflictSource.firePropertyChange("conflict", old, null);
	}

	/** Listeners of "conflict" hear when the server value or the chosen value changes. */
	public PropertyChangeSupport getConflictSource() {
		return conflictSource;
	}

	@Override
	public String toString() {
		// Example: a "status" change from "Open" to "Done" prints "status=Done (was Open)".
		return name + "=" + value + " (was " + oldValue + ")";
	}
}
