/*
 * A model element typed "BPMultipleResult", set directly or passed to the superclass along with a
 * repository.
 */
package icons;

/**
 * A multiple result of a BPMN end event: several results at once (model type "BPMultipleResult").
 */
public class MultipleEndDefinition extends ModelElement {

	public static final String MODEL_TYPE = "BPMultipleResult";

	public MultipleEndDefinition() {
		setModelType(MODEL_TYPE);
	}

	public MultipleEndDefinition(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
