/*
 * Binding element of type "AggregateEntry" that keeps its bound items as parts under the key
 * "items". addItem appends through addPart, and getItems reads them back with getParts.
 */
package icons;

/**
 * An entry of an aggregate group: the bound items it aggregates.
 */
public class AggregateEntry extends BindingElement {
	public static final String MODEL_TYPE = "AggregateEntry";

	public AggregateEntry() {
		super(MODEL_TYPE);
	}

	public AggregateEntry(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public void addItem(BoundItem item) {
		addPart("items", item);
	}

	public ModelElement[] getItems() {
		return getParts("items");
	}
}
