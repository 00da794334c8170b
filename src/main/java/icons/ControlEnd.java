/*
 * Reads the "step" property of a control end and returns it only when it holds a step.
 */
package icons;

/**
 * The closing line of a control step of a flow of events (model type "ControlEnd"), e.g. the
 * "end if" of an if step. It refers to the step it closes in "step".
 */
public class ControlEnd extends ModelElement {

	public ControlEnd(ModelRepository repository) {
		super("ControlEnd", repository);
	}

	/** The control step this line closes, or null when it is not set. */
	public Step getStep() {
		ModelElement2 step = getModelPropertyAsMetaModelElement("step");
		// Any other kind of element in the property also gives null.
		return step instanceof Step ? (Step) step : null;
	}
}
