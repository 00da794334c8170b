/*
 * Keeps an editing field and one element property in step in both directions. The binder registers
 * itself on the element, so any change to the element calls refresh, which fills the field under
 * the refreshing flag and then notifies both listener lists. Subclasses call commit on user edits,
 * and commit skips anything raised during a refill so the refill is never written back.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Binds a property of a model element to an editing field of a form. The field shows the
 * property's value again whenever the element changes; a value the user enters is written to the
 * property (recorded for undo, between the form's sequence markers) unless the form's access policy
 * holds changes back. Listeners are told after the field has shown the value again. The binding
 * ends when the form's session is disposed.
 */
public abstract class FieldBinderBase implements PropertyChangeListener {

	protected final ModelElement2 subject;

	protected final String path;

	private final TransactionManager transactions;

	private final AccessPolicy policy;

	private final List<RefreshCallback> refreshListeners = new ArrayList<RefreshCallback>();

	private final List<FieldChangeListener> changeListeners = new ArrayList<FieldChangeListener>();

	/**
	 * Set around showModelValue only; the listeners run after it is cleared, so a commit they
	 * trigger is not skipped.
	 */
	private boolean refreshing;

	/**
	 * @param subject      the element whose property is edited.
	 * @param path         the property's name.
	 * @param transactions the form's undo sequences, or null.
	 * @param policy       holds changes back while it is restricted, or null.
	 * @param disposer     the form's session, or null.
	 */
	protected FieldBinderBase(ModelElement2 subject, String path, TransactionManager transactions, AccessPolicy policy,
			Disposer disposer) {
		this.subject = subject;
		this.path = path;
		this.transactions = transactions;
		this.policy = policy;
		subject.addPropertyChangeListener(this);
		if (disposer != null) {
			// The lambda removes this binder from the same element, which ends updates when the
			// session is disposed; without a disposer, the binder stays registered on the element.
			disposer.add((Runnable) () -> subject.removePropertyChangeListener(this));
		}
		// Subclasses set their own fields after this constructor, so the first showing waits.
		SwingUtilities.invokeLater(this::refresh);
	}

	/** The property's value. */
	protected abstract Object getModelValue();

	/** Writes the value to the property. */
	protected void setModelValue(Object value) {
		ModelProperty property = subject.getModelPropertyByName(path);
		if (property != null) {
			property.setValueFromObject(value);
		}
	}

	/** The property's raw value; null when it is not set. */
	protected final Object getPropertyValue() {
		ModelProperty property = subject.getModelPropertyByName(path);
		return property == null ? null : property.getValueAsObject();
	}

	/** The value the field holds now. */
	protected abstract Object getEditorValue();

	/** Shows the property's value in the field. */
	protected abstract void showModelValue();

	public void addListener(RefreshCallback listener) {
		refreshListeners.add(listener);
	}

	public void addListener(FieldChangeListener listener) {
		changeListeners.add(listener);
	}

	/** Whether the field is being filled from the model now (its events are not user edits). */
	protected final boolean isRefreshing() {
		return refreshing;
	}

	/** Shows the property's value in the field, then tells the listeners. */
	public void refresh() {
		// The flag is reset in finally so that an exception in showModelValue cannot leave every
		// later commit ignored.
		refreshing = true;
		try {
			showModelValue();
		}
		finally {
			refreshing = false;
		}
		// Iterates over copies, so a listener may add listeners during notification without a
		// ConcurrentModificationException.
		for (RefreshCallback listener : new ArrayList<RefreshCallback>(refreshListeners)) {
			listener.onRefresh();
		}
		for (FieldChangeListener listener : new ArrayList<FieldChangeListener>(changeListeners)) {
			listener.fieldChanged();
		}
	}

	public void propertyChange(PropertyChangeEvent event) {
		// Any property change of the element triggers a refresh, not only a change to the bound
		// property.
		refresh();
	}

	/**
	 * Writes the field's value to the property when the user changed it: the edit is recorded for
	 * undo in one batch, between the form's sequence markers.
	 */
	protected void commit() {
		// A restricted policy drops the edit entirely; the field keeps the user's value until the
		// next refresh.
		if (refreshing || (policy != null && policy.isRestricted())) {
			return;
		}
		Object value = getEditorValue();
		Object old = getModelValue();
		// Equal values, including both null, write nothing and record no undo entry.
		if (value == null ? old == null : value.equals(old)) {
			return;
		}
		ChangeBatch batch = new ChangeBatch();
		// Order matters: the opening marker and the recorded edits come before setModelValue, and
		// the closing marker comes after it, so recordEdits sees the property before it changes.
		batch.begin(0);
		UndoManager undo = UndoManager.getEditable();
		EventSequence sequence = null;
		// Without an editable UndoManager the value is still written but not recorded; without
		// transactions, no markers are placed.
		if (undo != null) {
			if (transactions != null) {
				sequence = transactions.getEventSequence();
				undo.record(new SequenceMarker(transactions, true, sequence));
			}
			recordEdits(value, undo);
		}
		setModelValue(value);
		if (sequence != null) {
			undo.record(new SequenceMarker(transactions, false, sequence));
		}
		batch.end();
	}

	/** Records for undo what the change of value touches: by default the property. */
	protected void recordEdits(Object newValue, UndoManager undo) {
		// Runs only when an editable UndoManager exists, and before the new value is written.
		ModelProperty property = subject.getModelPropertyByName(path);
		if (property != null) {
			undo.record(property);
		}
	}
}
