/*
 * Answers which references point at elements of a given type. It walks that type's elements in the
 * repository, keeps those that match by id or name and, if asked, lie under an owner, and collects
 * their stored referenced-by entries.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The references recorded to the elements of a repository (see {@link MetaModelId#addReferencedBy}),
 * looked up by the referenced element's type and id (or name), optionally within an owner.
 */
public class ReferenceIndex {

	private final ModelRepository repository;

	public ReferenceIndex(ModelRepository repository) {
		this.repository = repository;
	}

	/**
	 * The references made to the elements of the type whose id (or, failing that, name) is the
	 * given one. With an owner id only elements inside that owner count; with a null owner every
	 * element of the type counts.
	 */
	public ReferenceEntry[] findReferences(String ownerId, String modelType, String id) {
		List<ReferenceEntry> found = new ArrayList<ReferenceEntry>();
		if (repository == null || id == null) {
			return new ReferenceEntry[0];
		}
		for (ModelElement element : repository.getElementsOfType(modelType)) {
			// Deleted elements are skipped, and an element counts if either its id or its name
			// equals the given value, so several elements with the same name all contribute.
			if (element.isDeleted() || !(id.equals(element.getId()) || id.equals(element.getName()))) {
				continue;
			}
			if (ownerId != null && !isInside(element, ownerId)) {
				continue;
			}
			PropertyReference[] references = element.toReferencedByArray();
			if (references != null) {
				for (PropertyReference reference : references) {
					found.add(reference);
				}
			}
		}
		return found.toArray(new ReferenceEntry[found.size()]);
	}

	private static boolean isInside(ModelElement2 element, String ownerId) {
		// The walk starts at the element's parent, so an element whose own id is ownerId is not
		// inside itself; any ancestor, not only the direct parent, counts.
		for (ModelElement2 owner = element.getParent(); owner != null; owner = owner.getParent()) {
			if (ownerId.equals(owner.getId())) {
				return true;
			}
		}
		return false;
	}
}
