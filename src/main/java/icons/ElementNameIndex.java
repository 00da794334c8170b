/*
 * Scans the repository's elements of one model type and reports those whose name equals the given
 * one as NameConflict entries. The search covers either the whole repository or only the children
 * of one parent. A null repository or a null name gives an empty array, never null.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/** Finds the elements of a repository that have a given name, by type and by parent. */
public class ElementNameIndex {

	private final ModelRepository repository;

	public ElementNameIndex(ModelRepository repository) {
		this.repository = repository;
	}

	/** The elements of the type, anywhere in the repository, that have the name. */
	public NameConflict[] findNameConflicts(String name, String modelType) {
		List<NameConflict> conflicts = new ArrayList<NameConflict>();
		if (repository != null && name != null) {
			for (ModelElement element : repository.getElementsOfType(modelType)) {
				// Matching uses String.equals, so it is exact and case-sensitive.
				if (name.equals(element.getName())) {
					conflicts.add(new NameConflict(element.getId(), element.getModelType(), name));
				}
			}
		}
		return conflicts.toArray(new NameConflict[conflicts.size()]);
	}

	/**
	 * The elements of the type with the name among the children of the parent of the id (a null
	 * id stands for the elements without a parent).
	 */
	public NameConflict[] findNameConflicts(String parentId, String modelType, String name) {
		List<NameConflict> conflicts = new ArrayList<NameConflict>();
		if (repository != null && name != null) {
			for (ModelElement element : repository.getElementsOfType(modelType)) {
				ModelElement2 parent = element.getParent();
				// Parent ids are compared with equals: parentId "p1" matches only elements whose
				// parent has the id "p1", while null matches only elements without a parent.
				boolean inScope = parentId == null ? parent == null : parent != null && parentId.equals(parent.getId());
				if (inScope && name.equals(element.getName())) {
					// Each conflict records the element's own id and type together with the
					// searched name.
					conflicts.add(new NameConflict(element.getId(), element.getModelType(), name));
				}
			}
		}
		return conflicts.toArray(new NameConflict[conflicts.size()]);
	}
}
