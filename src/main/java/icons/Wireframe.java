/*
 * Both constructors fix the model type: one through setModelType, the other by passing it, with
 * the repository, to ModelElement.
 */
package icons;

/**
 * A wireframe (model type "WFWireframe"): one screen design shown by a storyboard frame.
 */
public class Wireframe extends ModelElement {

	public static final String MODEL_TYPE = "WFWireframe";

	public Wireframe() {
		setModelType(MODEL_TYPE);
	}

	public Wireframe(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
