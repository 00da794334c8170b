/*
 * Wireframe element of one fixed model type; both constructors pass that type to the superclass,
 * and the items are read as a string array under ItemsNode.ITEMS_KEY.
 */
package icons;

/**
 * An iOS picker view of a wireframe (model type "WFIOSPickerView"): the items it lists.
 */
public class ItemsSpec extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFIOSPickerView";

	public ItemsSpec() {
		super(MODEL_TYPE);
	}

	public ItemsSpec(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The items; null when none were stored. */
	public String[] getItems() {
		return stringArrayValue(ItemsNode.ITEMS_KEY);
	}
}
