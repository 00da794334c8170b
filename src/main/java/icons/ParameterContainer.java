/*
 * Represents a REST parameter container element and lists those of its children that implement
 * ParameterElement.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/** Holds the parameters of a REST resource as its children. */
public class ParameterContainer extends ModelElement {

	public static final String MODEL_TYPE = "RESTParameterContainer";

	public ParameterContainer(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The parameter children, in order. */
	public ParameterElement[] getParameters() {
		List<ParameterElement> parameters = new ArrayList<ParameterElement>();
		// Other children are skipped, so the array may be shorter than the child count; it is
		// empty, not null, when no child matches.
		for (ModelElement child : toChildrenArray()) {
			if (child instanceof ParameterElement) {
				parameters.add((ParameterElement) child);
			}
		}
		return parameters.toArray(new ParameterElement[parameters.size()]);
	}
}
