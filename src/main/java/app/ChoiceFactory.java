/*
 * Collects the distinct model type names of a repository's elements into a sorted array.
 */
package app;

import icons.ModelElement;
import icons.ModelRepository;

import java.util.Set;
import java.util.TreeSet;

/**
 * The model types a grid view offers in its type rows: those the repository has elements of (the
 * grids' own column settings aside), in name order.
 */
final class ChoiceFactory {
	private ChoiceFactory() {
	}

	/** Deleted elements count only with includeDeleted (the repository's listing leaves them out in any case). */
	static String[] create(ModelRepository repository, boolean includeDeleted) {
		// TreeSet drops duplicate type names and sorts them; a null repository yields an empty
		// array.
		Set<String> types = new TreeSet<String>();
		if (repository != null) {
			for (ModelElement element : repository.getElementsOfType(null)) {
				// ColumnMeta elements are left out whatever includeDeleted says.
				if ((includeDeleted || !element.isDeleted()) && !(element instanceof icons.ColumnMeta)) {
					types.add(element.getModelType());
				}
			}
		}
		return types.toArray(new String[types.size()]);
	}
}
