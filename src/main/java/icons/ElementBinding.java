/*
 * Links one named property of the provider's current element to a form component in both
 * directions: refresh pushes the model value into the component, and commit pulls the component's
 * value into the model. The suspended flag marks the binding's own updates, so events they cause
 * are not committed back as user edits. suspendUpdates and restore nest by saving and putting back
 * the old flag. The element is read from the provider on every call and never cached.
 */
package icons;

import javax.swing.SwingUtilities;

/**
 * Binds a property of the element a form shows (see {@link BoundElementProvider}) to an editing
 * component of the form. A value the user enters is written to the property of the element shown
 * at that moment, recorded for undo between the form's sequence markers, unless the form's session
 * or edit context holds changes back; the callback runs after each such write. Subclasses say what
 * the component holds and show the property's value in it.
 */
public abstract class ElementBinding {

	protected final BoundElementProvider provider;

	protected final String property;

	private final TransactionManager transactions;

	private final EditContext editContext;

	private final Disposer disposer;

	private Runnable callback;

	private boolean suspended;

	/**
	 * @param transactions the form's undo sequences, or null
	 * @param editContext  holds changes back while it is locked, or null
	 * @param disposer     the form's session (changes only while it allows them), or null
	 */
	protected ElementBinding(BoundElementProvider provider, String property, TransactionManager transactions,
			EditContext editContext, Disposer disposer) {
		this.provider = provider;
		this.property = property;
		this.transactions = transactions;
		this.editContext = editContext;
		this.disposer = disposer;
		// Subclasses set their own fields after this constructor, so the first showing waits.
		SwingUtilities.invokeLater(this::refresh);
	}

	/** Runs after each value the user entered was written. */
	public void setCallback(Runnable callback) {
		this.callback = callback;
	}

	/** The value the component holds now. */
	protected abstract Object getEditorValue();

	/** Shows the property's value of the element in the component. */
	protected abstract void showModelValue(ModelElement2 element);

	/** Whether the element shown now may be changed through this binding. */
	protected boolean canEdit() {
		ModelElement2 element = provider.getElement();
		// All four conditions must hold: there is an element, it allows modification, the edit
		// context (if any) is unlocked, and the session (if any) allows editing. A null context or
		// disposer counts as no restriction.
		return element != null && element.canModify() && (editContext == null || !editContext.isLocked())
				&& (disposer == null || disposer.canEdit());
	}

	/** Shows the property's value of the element shown now (nothing without one). */
	public void refresh() {
		ModelElement2 element = provider.getElement();
		if (element == null) {
			return;
		}
		Object state = suspendUpdates();
		try {
			showModelValue(element);
		} finally {
			restore(state);
		}
	}

	/**
	 * Marks the binding as writing or showing a value itself, so the component's events are not
	 * taken for user edits; returns the state {@link #restore(Object)} puts back.
	 */
	protected Object suspendUpdates() {
		// Returns the previous flag instead of clearing it on exit, so a refresh nested inside a
		// commit leaves suspended true until the outer restore runs.
		Boolean old = Boolean.valueOf(suspended);
		suspended = true;
		return old;
	}

	/** Puts back the state {@link #suspendUpdates()} returned. */
	protected void restore(Object state) {
		// Any state other than Boolean.TRUE, including null, clears the flag.
		suspended = Boolean.TRUE.equals(state);
	}

	/** Whether the binding is writing or showing a value itself now. */
	protected final boolean isSuspended() {
		return suspended;
	}

	/** Writes the property's value of the element. */
	protected void setModelValue(ModelElement2 element, Object value) {
		ModelProperty modelProperty = element.getModelPropertyByName(property);
		// A typed property takes any object. Without one, only null or a String is written as a
		// string property, and any other value is not written.
		if (modelProperty != null) {
			modelProperty.setValueFromObject(value);
		} else if (value == null || value instanceof String) {
			element.setModelPropertyAsString(property, (String) value);
		}
	}

	/** The property's value of the element. */
	protected Object getModelValue(ModelElement2 element) {
		ModelProperty modelProperty = element.getModelPropertyByName(property);
		// Reads the same way as the write: the typed value when the property exists, else the
		// string form.
		return modelProperty != null ? modelProperty.getValueAsObject() : element.getModelPropertyAsString(property);
	}

	/**
	 * Writes the component's value to the element shown now when the user changed it: the edit is
	 * recorded for undo in one batch, between the form's sequence markers; then the callback runs.
	 */
	protected void commit() {
		// A commit while the binding is updating itself is ignored, which stops the component's
		// echo of a refresh from being written back.
		if (suspended || !canEdit()) {
			return;
		}
		ModelElement2 element = provider.getElement();
		Object value = getEditorValue();
		Object old = getModelValue(element);
		// When the values are equal, or both null, nothing is written, no undo entry is made and
		// the callback does not run.
		if (value == null ? old == null : value.equals(old)) {
			return;
		}
		// Suspended during the write, so a refresh triggered by the change cannot start a nested
		// commit.
		Object state = suspendUpdates();
		ChangeBatch batch = new ChangeBatch();
		// The batch's begin is always matched by end in the finally block, even when the write
		// throws.
		batch.begin(0);
		try {
			UndoManager undo = UndoManager.getEditable();
			EventSequence sequence = null;
			// With no editable undo manager the value is still written, just not recorded.
			if (undo != null) {
				if (transactions != null) {
					sequence = transactions.getEventSequence();
					// The opening marker goes in before the property's state. The closing marker
					// is recorded only when an opening one was, and both use the same sequence
					// object.
					undo.record(new SequenceMarker(transactions, true, sequence));
				}
				ModelProperty modelProperty = element.getModelPropertyByName(property);
				if (modelProperty != null) {
					// The property is recorded before setModelValue changes it; a value written as
					// a plain string property gets no undo record of its own.
					undo.record(modelProperty);
				}
			}
			setModelValue(element, value);
			if (sequence != null) {
				undo.record(new SequenceMarker(transactions, false, sequence));
			}
		} finally {
			batch.end();
			restore(state);
		}
		// The callback runs after restore, outside the suspended window, so it may itself refresh
		// or commit bindings normally.
		runCallback();
	}

	/** Runs the callback, when one is set. */
	protected void runCallback() {
		if (callback != null) {
			callback.run();
		}
	}
}
