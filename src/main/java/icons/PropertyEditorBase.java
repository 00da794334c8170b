/*
 * Turns the field editor's generic hooks into status-named ones for concrete subclasses. Reading
 * the model goes to getStatus, writing goes to setStatus, the combo's value goes to
 * getSelectedStatus and the binding comes from createBinding. Those mappings are final, so a
 * subclass changes behaviour only through the status hooks and fillProperties.
 */
package icons;

/**
 * A combo box editor of a status-like property (see {@link PropertyFieldEditor}), in the words of
 * its subclasses: the status the element has, the one selected, how to set it and what else a
 * change of status touches.
 */
public abstract class PropertyEditorBase extends PropertyFieldEditor {

	/**
	 * All arguments pass unchanged to the field editor, which also registers the combo's action
	 * listener.
	 */
	protected PropertyEditorBase(ModelElement2 subject, String path, ChoiceBox container, TransactionManager transactions,
			AccessPolicy policy, Disposer disposer) {
		super(subject, path, container, transactions, policy, disposer);
	}

	/** The element's status. */
	protected abstract Object getStatus();

	/** Sets the element's status. */
	protected abstract void setStatus(Object status);

	/** The status selected in the combo. */
	protected abstract Object getSelectedStatus();

	/** The binding that shows the status in the combo. */
	protected abstract ComboBinding createBinding();

	/** Records for undo the other properties a change to the new status touches. */
	protected abstract void fillProperties(Object newValue, UndoManager undoManager);

	@Override
	protected final Object getModelValue() {
		return getStatus();
	}

	@Override
	protected final void setModelValue(Object value) {
		setStatus(value);
	}

	@Override
	protected final Object getEditorValue() {
		return getSelectedStatus();
	}

	@Override
	protected final ComboFieldBinding createEditorBinding() {
		return createBinding();
	}

	/**
	 * The base edits are recorded first and the subclass's extra properties after, both into the
	 * same undo manager passed in.
	 */
	@Override
	protected void recordEdits(Object newValue, UndoManager undo) {
		super.recordEdits(newValue, undo);
		fillProperties(newValue, undo);
	}
}
