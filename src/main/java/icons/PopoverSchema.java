/*
 * Wireframe widget of type WFIPadPopover. It reads its direction and arrow location as ints
 * through the base element's intValue, keyed by the DIRECTION and ARROW_LOCATION names. Both
 * constructors pass the same type, and one also passes the repository.
 */
package icons;

/**
 * An iPad popover of a wireframe (model type "WFIPadPopover"): the direction and arrow location of
 * the popover (the model defaults until set).
 */
public class PopoverSchema extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFIPadPopover";
	public static final String DIRECTION = "direction";
	public static final String ARROW_LOCATION = "arrowLocation";

	public PopoverSchema() {
		super(MODEL_TYPE);
	}

	public PopoverSchema(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public int getDirection() {
		return intValue(DIRECTION);
	}

	public int getArrowLocation() {
		return intValue(ARROW_LOCATION);
	}
}
