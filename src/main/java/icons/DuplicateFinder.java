/*
 * Scans every element of the repository for ones whose mirror source is the given element and that
 * are not mirror-mode elements.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the elements of a project that were already duplicated from an element of a referenced
 * project: a duplicate keeps the referenced element as its mirror source, but is no longer in
 * mirror mode (no longer linked with the referenced project).
 */
class DuplicateFinder {

	/** The duplicates of the element among the repository's elements, in the repository's order. */
	static ModelElement2[] findDuplicated(ModelElement2 element, ModelRepository repository) {
		List<ModelElement2> result = new ArrayList<ModelElement2>();
		for (ModelElement candidate : repository.getAllElements()) {
			// These are identity comparisons. The element itself is excluded, and a candidate
			// counts only if its mirror source is this very object.
			if (candidate != element && !candidate.isMirrorModeElement() && candidate.getMirrorSource() == element) {
				result.add(candidate);
			}
		}
		return result.toArray(new ModelElement2[result.size()]);
	}
}
