/*
 * Combo box that filters its own action events through a supplier chosen at construction and ties
 * enabling and listener cleanup to a session object. The constructors differ only in where the
 * restriction flag comes from: a policy's restricted state or a graphics guard's updating state.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.function.BooleanSupplier;
import javax.swing.JComboBox;

/**
 * A combo box of an editing session: it reports no selection to its action listeners while its
 * guard holds changes back (the view is being filled from the model), is enabled only while the
 * session allows editing, and drops its listeners when the session is disposed.
 */
public class ChoiceBox extends JComboBox {
	private final BooleanSupplier restricted;
	private final Disposer session;

	public ChoiceBox(Object[] items, AccessPolicy policy, Disposer session) {
		super(items);
		// Without a policy the supplier always answers false, so events always reach the
		// listeners.
		this.restricted = policy == null ? () -> false : policy::isRestricted;
		this.session = session;
		attach();
	}

	public ChoiceBox(AccessPolicy policy, Disposer session) {
		super();
		this.restricted = policy == null ? () -> false : policy::isRestricted;
		this.session = session;
		attach();
	}

	public ChoiceBox(String[] options, GraphicsResources guard, Disposer session) {
		super(options);
		this.restricted = guard == null ? () -> false : guard::isUpdating;
		this.session = session;
		attach();
	}

	private void attach() {
		if (session != null) {
			setEnabled(session.canEdit());
			// The registered task removes every action listener present at the time it runs.
			session.add((Runnable) () -> {
				for (ActionListener l : getActionListeners()) {
					removeActionListener(l);
				}
			});
		}
	}

	/** Whether selections are held back from the listeners now. */
	public boolean isRestricted() {
		return restricted.getAsBoolean();
	}

	/** Enabling takes effect only while the session allows editing. */
	public void setEnabled(boolean enabled) {
		// A request to enable while the session cannot edit leaves the box disabled.
		super.setEnabled(enabled && (session == null || session.canEdit()));
	}

	protected void fireActionEvent() {
		// Suppressing the event here stops selections made while filling the view from reaching
		// any listener.
		if (!isRestricted()) {
			super.fireActionEvent();
		}
	}
}
