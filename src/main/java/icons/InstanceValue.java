/*
 * Value specification with one extra property, feature. It is a reference to another model
 * element, read and written through the inherited model-property accessors under FEATURE_PROPERTY.
 */
package icons;

/**
 * A value specification that names an instance: the element it stands for is its feature.
 * Model type "InstanceValue".
 */
public class InstanceValue extends ValueSpecification {

	public static final String FEATURE_PROPERTY = "feature";

	public InstanceValue(ModelRepository repository) {
		super("InstanceValue", repository);
	}

	/** The element the value stands for, or null. */
	public ModelElement2 getFeature() {
		return getModelPropertyAsMetaModelElement(FEATURE_PROPERTY);
	}

	public boolean setFeature(ModelElement2 feature) {
		return setModelPropertyAsMetaModelElement(FEATURE_PROPERTY, feature);
	}
}
