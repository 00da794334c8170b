/*
 * Model element of type ReferenceContainer, created in a repository; it adds no behavior of its
 * own.
 */
package icons;

/**
 * Holds references (elements of type "Reference") of an element as its children, as
 * {@link TaggedValueContainer} holds tagged values.
 */
public class ReferenceContainer extends ModelElement {

	public static final String MODEL_TYPE = "ReferenceContainer";

	public ReferenceContainer(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
