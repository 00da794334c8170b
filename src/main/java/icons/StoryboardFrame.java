/*
 * Model element for a storyboard frame, stored under the model type WFFrame, whose shown wireframe
 * is kept as a meta-model element property named wireframe.
 */
package icons;

/**
 * One frame of a storyboard (model type "WFFrame"): it shows a wireframe, and the storyboard plays
 * its frames in order. A frame is a state scenario: its classifier is the wireframe state it shows.
 */
public class StoryboardFrame extends StateScenario {

	public static final String MODEL_TYPE = "WFFrame";
	public static final String WIREFRAME = "wireframe";

	public StoryboardFrame() {
		setModelType(MODEL_TYPE);
	}

	public StoryboardFrame(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public Wireframe getWireframe() {
		ModelElement2 element = getModelPropertyAsMetaModelElement(WIREFRAME);
		// An element stored under the property that is not a Wireframe reads as null, the same as
		// no element.
		return element instanceof Wireframe ? (Wireframe) element : null;
	}

	public void setWireframe(Wireframe wireframe) {
		setModelPropertyAsMetaModelElement(WIREFRAME, wireframe);
	}

	@Override
	public ModelProperty getModelPropertyByName(String name) {
		// A new descriptor is built on each call; it names Wireframe.MODEL_TYPE as the one type
		// the value may have, and every other name goes to the superclass.
		if (WIREFRAME.equals(name)) {
			return new MetaModelElementProperty(this, WIREFRAME, "Wireframe", true, new String[] { Wireframe.MODEL_TYPE });
		}
		return super.getModelPropertyByName(name);
	}
}
