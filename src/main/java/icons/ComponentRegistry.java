/*
 * One shared instance hands out Committable callbacks that send accept to the TimeRange's
 * acceptPendingValue and cancel to its cancelPendingValue.
 */
package icons;

/**
 * Finds the editor of a value change being resolved in a conflict: accepting it keeps the value
 * chosen for the change, cancelling it drops that value.
 */
public class ComponentRegistry {
	private static final ComponentRegistry instance = new ComponentRegistry();

	public static ComponentRegistry getInstance() {
		return instance;
	}

	/** The editor of the change. */
	public Committable getEditor(final TimeRange value) {
		// A new anonymous object on each call; the update event passed to onCancel is ignored.
		return new Committable() {
			public void onAccept() {
				value.acceptPendingValue();
			}

			public void onCancel(UpdateEvent source) {
				value.cancelPendingValue();
			}
		};
	}
}
