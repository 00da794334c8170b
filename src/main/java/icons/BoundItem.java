/*
 * Model element of type "BoundItem" that a binding refers to.
 */
package icons;

/**
 * An item bound by a binding: a reference to a model element, held in groups and containers.
 */
public class BoundItem extends BindingElement {
	public static final String MODEL_TYPE = "BoundItem";

	/**
	 * Made without a repository; the other constructor places it in one.
	 */
	public BoundItem() {
		super(MODEL_TYPE);
	}

	public BoundItem(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
