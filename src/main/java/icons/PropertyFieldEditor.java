/*
 * Connects a combo box to the base field binder. Every combo action triggers commit, which goes
 * through the base class to the model-value hooks. showModelValue makes the subclass's editor
 * binding lazily and then refreshes it to show the current value.
 */
package icons;

/**
 * Binds a property of a model element to a combo box of a form (see {@link FieldBinderBase}): the
 * editor binding the subclass makes shows the property's value in the combo; a choice the user
 * makes is written through {@link #setModelValue(Object)}.
 */
public abstract class PropertyFieldEditor extends FieldBinderBase {

	private final ChoiceBox container;

	private ComboFieldBinding binding;

	protected PropertyFieldEditor(ModelElement2 subject, String path, ChoiceBox container, TransactionManager transactions,
			AccessPolicy policy, Disposer disposer) {
		super(subject, path, transactions, policy, disposer);
		this.container = container;
		// Every combo action commits, so a choice is written as soon as it is made.
		container.addActionListener(e -> commit());
	}

	/** The binding that shows the property's value in the combo. */
	protected abstract ComboFieldBinding createEditorBinding();

	/** The combo shows the value through the editor binding, which leaves the writing to this editor. */
	@Override
	protected void showModelValue() {
		// The binding is made on the first call only and reused by later calls.
		if (binding == null) {
			binding = createEditorBinding();
			binding.dispose();
		}
		binding.refresh(false);
	}

	public ChoiceBox getContainer() {
		return container;
	}
}
