/*
 * Binding element of type DependencyGroup whose items are the parts under the items key; addItem
 * and getItems use that same key, so they read back what was added.
 */
package icons;

/**
 * A group of bound items that depend on each other.
 */
public class DependencyGroup extends BindingElement {
	public static final String MODEL_TYPE = "DependencyGroup";

	public DependencyGroup() {
		super(MODEL_TYPE);
	}

	public DependencyGroup(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public void addItem(BoundItem item) {
		addPart("items", item);
	}

	public ModelElement[] getItems() {
		return getParts("items");
	}
}
