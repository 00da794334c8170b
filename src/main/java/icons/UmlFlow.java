/*
 * Gives typed get and set access to an int direction property, keyed by DIRECTION, on a model
 * element of type BPAssociation.
 */
package icons;

/**
 * A BPMN association (model type "BPAssociation"): a link between an artifact and a flow object
 * whose direction is 0 for none, 1 towards its "to" end, 2 towards its "from" end and 3 both ways
 * (see {@link ValueMappings#flowDirectionName}).
 */
public class UmlFlow extends ModelElement implements DirectedConnectionModel {

	public static final String MODEL_TYPE = "BPAssociation";
	public static final String DIRECTION = "direction";

	public UmlFlow() {
		// The no-argument form sets only the model type, with no repository.
		setModelType(MODEL_TYPE);
	}

	public UmlFlow(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public int getDirection() {
		return getModelPropertyAsInt(DIRECTION);
	}

	public void setDirection(int direction) {
		// The value is stored as given; nothing here limits it to 0 through 3.
		setModelPropertyAsInt(DIRECTION, direction);
	}
}
