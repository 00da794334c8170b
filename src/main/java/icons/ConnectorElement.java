/*
 * Stores the direction as an int property, read and written without range checks, so values
 * outside 0 to 3 pass through unchanged.
 */
package icons;

/**
 * A connector between two elements that can point one way, the other, both or neither (e.g.
 * a business process association). The direction is kept in the "direction" property.
 */
public class ConnectorElement extends Relationship {
	/**
	 * The property name under which getDirection and setDirection keep the code.
	 */
	public static final String DIRECTION_PROPERTY = "direction";
	/** Direction codes: none, towards "to", towards "from", both ways. */
	public static final int DIRECTION_NONE = 0, DIRECTION_TO = 1, DIRECTION_FROM = 2, DIRECTION_BOTH = 3;

	public ConnectorElement(String modelType, ModelRepository repository) {
		super(modelType, repository);
	}

	public int getDirection() {
		return getModelPropertyAsInt(DIRECTION_PROPERTY);
	}

	public void setDirection(int direction) {
		setModelPropertyAsInt(DIRECTION_PROPERTY, direction);
	}
}
