/*
 * Resolves the ids stored under the constraints property against the given repository on each
 * call. The result is an iterator over a fresh list, which later changes to the property do not
 * affect.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A model element that can be constrained: its "constraints" property lists the constraint
 * elements that apply to it.
 */
public interface ConstrainedElement extends ModelElement2 {
	/**
	 * The constraints of the element, each looked up by its id in the repository (so that the
	 * elements of that repository are returned); ids the repository does not hold are skipped.
	 */
	default Iterator constraintsIterator(ModelRepository repository) {
		ElementCollection constraints = getModelPropertyAsMetaModelElementCollection("constraints", false);
		// With no list or no repository, the result is an empty iterator rather than null.
		if (constraints == null || repository == null) {
			return Collections.emptyIterator();
		}
		List<ModelElement2> found = new ArrayList<ModelElement2>();
		for (MetaModelId id : constraints.toMetaModelIDArray()) {
			// Null ids are skipped, as are ids the repository does not find.
			ModelElement2 constraint = id != null ? repository.findById(id.getId()) : null;
			if (constraint != null) {
				found.add(constraint);
			}
		}
		return found.iterator();
	}
}
