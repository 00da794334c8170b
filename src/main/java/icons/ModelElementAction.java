/*
 * Describes one menu action on a model element. Subclasses supply the menu text, icon, keys and
 * visibility, and decide both where the new value goes and what it is. perform first asks
 * resolveParent for the parent, then asks createValue for the value. It adds the value only when
 * the parent is non-null and the value is a ModelElement2, setting the value's "visibility"
 * property before adding it as a child. createDefaultValue is a helper that createValue can use to
 * make an element of the group's type.
 */
package icons;

/**
 * An action of an element action group on a model element (the ElementAction that
 * CreateElementAction extends; the tree's ElementAction deploys a target): its label, mnemonic,
 * accelerator, icon and description describe its menu item, and perform makes the value it
 * creates a child, with its visibility, of the parent it resolves from the element.
 */
public abstract class ModelElementAction {
	private final ElementActionGroup group;
	private final ModelElement2 element;
	private final BaseElementPresenter presenter;
	private final char trigger;

	protected ModelElementAction(ElementActionGroup group, ModelElement2 element, BaseElementPresenter presenter, char trigger) {
		this.group = group;
		this.element = element;
		this.presenter = presenter;
		this.trigger = trigger;
	}

	public abstract String getLabel();

	public abstract String getVisibility();

	protected abstract Object createValue();

	public abstract String getIconPath();

	public abstract String getDescription();

	public abstract char getMnemonic();

	public abstract String getAccelerator();

	/** The element under which the value is made, given the action's element. */
	public abstract ModelElement2 resolveParent(ModelElement2 parent);

	/** A new element of the group's type, made in the repository of the action's element. */
	protected Object createDefaultValue() {
		// A null element, or one without a repository, gives null. perform then treats null as
		// nothing to add.
		ModelRepository repository = element != null ? element.getModelRepository() : null;
		return repository != null ? repository.createElement(group.getElementTypeName(), true) : null;
	}

	/** Makes the value and adds it, with the action's visibility, under the resolved parent. */
	public void perform() {
		ModelElement2 parent = resolveParent(element);
		Object value = createValue();
		// A null parent, or a value that is not a ModelElement2, ends the action silently.
		// Visibility is set before addChild, so the element already carries it when it joins the
		// parent.
		if (parent != null && value instanceof ModelElement2) {
			ModelElement2 created = (ModelElement2) value;
			created.setModelPropertyAsString("visibility", getVisibility());
			parent.addChild(created);
		}
	}
}
