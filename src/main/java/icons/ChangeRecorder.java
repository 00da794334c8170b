/*
 * The static factories wrap the current or the editable undo manager in a new recorder on each
 * call and return null when there is no manager. recordAdded turns an added element or component
 * into an element insert command recorded on that recorder.
 */
package icons;

/**
 * An UndoRecorder under the name some callers use.
 */
public class ChangeRecorder extends UndoRecorder {

	public ChangeRecorder(UndoManager manager) {
		super(manager);
	}

	/**
	 * A recorder for the current undo manager, or null when there is none.
	 */
	public static ChangeRecorder getCurrent() {
		UndoManager current = UndoManager.getCurrent();
		// A new recorder on every call; getCurrent, current and getInstance all return this.
		return current != null ? new ChangeRecorder(current) : null;
	}

	public static ChangeRecorder current() {
		return getCurrent();
	}

	public static ChangeRecorder getInstance() {
		return getCurrent();
	}

	/**
	 * A recorder for the current manager when it is enabled and not busy, else null.
	 */
	public static ChangeRecorder getEditable() {
		UndoManager editable = UndoManager.getEditable();
		return editable != null ? new ChangeRecorder(editable) : null;
	}

	/**
	 * Records that an element was added (a model element, or the component made for one), so that
	 * undo removes it again; null when nothing could be recorded.
	 */
	public UndoItem recordAdded(Object added) {
		ModelElement2 element = null;
		if (added instanceof ModelElement2) {
			element = (ModelElement2) added;
		} else if (added instanceof ComponentFactory2) {
			// A component is recorded through the model element that owns it; any other object, or
			// a null owner, records nothing and returns null.
			element = ((ComponentFactory2) added).getOwner();
		}
		return element != null ? record(new ElementInsertCommand(element, true)) : null;
	}
}
