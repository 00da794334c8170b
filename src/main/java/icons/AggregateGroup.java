/*
 * Binding element of type "AggregateGroup" that keeps its entries as parts under the key
 * "entries". addEntry appends through addPart, and getEntries reads them back with getParts.
 */
package icons;

/**
 * A group of aggregate entries of a binding model.
 */
public class AggregateGroup extends BindingElement {
	public static final String MODEL_TYPE = "AggregateGroup";

	public AggregateGroup() {
		super(MODEL_TYPE);
	}

	public AggregateGroup(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public void addEntry(AggregateEntry entry) {
		addPart("entries", entry);
	}

	public ModelElement[] getEntries() {
		return getParts("entries");
	}
}
