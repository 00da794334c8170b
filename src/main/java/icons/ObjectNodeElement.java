package icons;

/**
 * An object node of an activity (model type "ObjectNode"): a place where objects of its base
 * classifier wait or flow.
 */
public class ObjectNodeElement extends ModelElement {

	public static final String MODEL_TYPE = "ObjectNode";
	public static final String BASE_CLASSIFIER = "baseClassifier";

	public ObjectNodeElement() {
		setModelType(MODEL_TYPE);
	}

	public ObjectNodeElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The type of the objects at this node, or null. */
	public ModelElement2 getBaseClassifier() {
		return getModelPropertyAsMetaModelElement(BASE_CLASSIFIER);
	}

	public boolean setBaseClassifier(ModelElement2 classifier) {
		return setModelPropertyAsMetaModelElement(BASE_CLASSIFIER, classifier);
	}
}
