/*
 * Model element that creates itself with the model type "BPSimResource", either alone or in a
 * repository.
 */
package icons;

/**
 * A resource of a simulation (model type "BPSimResource"), e.g. staff or equipment that tasks use.
 */
public class SimResource extends ModelElement {

	public static final String MODEL_TYPE = "BPSimResource";

	public SimResource() {
		setModelType(MODEL_TYPE);
	}

	public SimResource(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
