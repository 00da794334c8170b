/*
 * Shared string keys: the model type names and the property names under which
 * InstanceSpecification stores its slots, classifiers and specification.
 */
package icons;

/** The model type names of instance specifications and their parts. */
public interface InstanceModelTypes {
	String INSTANCE_SPECIFICATION = "InstanceSpecification";
	String SLOT = "Slot";
	String SLOTS_PROPERTY = "slots";
	String CLASSIFIERS_PROPERTY = "classifiers";
	String SPECIFICATION_PROPERTY = "specification";
}
