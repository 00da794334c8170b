/*
 * Binding element of type ReferenceGroup whose items are stored as parts under the name items;
 * addItem appends there and getItems reads them back.
 */
package icons;

/**
 * A group of bound items reached through a parent link.
 */
public class ReferenceGroup extends BindingElement {
	public static final String MODEL_TYPE = "ReferenceGroup";

	public ReferenceGroup() {
		super(MODEL_TYPE);
	}

	public ReferenceGroup(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public void addItem(BoundItem item) {
		addPart("items", item);
	}

	public ModelElement[] getItems() {
		return getParts("items");
	}
}
