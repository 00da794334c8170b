/*
 * Builds a kind-8 ControlItem from the extension use case's id and name and links the use case
 * both as use case and as model element. It attaches itself under the parent when one is given,
 * and keeps the repository only to answer isResizable.
 */
package icons;

/**
 * The step that stands for an extension (a use case that extends the flow) in a scenario panel's
 * extension editor: a step of kind 8, kept in the extension use case and, when given, the child
 * of the step it extends from. The flow context (the editor's scenario) is not kept by the step.
 */
class ExtensionFlow extends ControlItem {
	private final ModelRepository repository;

	ExtensionFlow(UseCase extension, ModelRepository repository, FlowRoot flowRoot, ControlItem parent) {
		super(extension.getId(), extension.getName(), 8, true);
		this.repository = repository;
		setUseCase(extension);
		setModelElement(extension);
		if (parent != null) {
			parent.addChild(this);
		}
	}

	/** Whether the user may drag the row's size: while the extension may be edited. */
	boolean isResizable() {
		return repository.isEditable(getUseCase());
	}
}
