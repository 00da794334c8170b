/*
 * Keeps the references of one project in the order they were added and refuses duplicates. Every
 * method is synchronized on the registry, so lookups, additions and removals from different
 * threads cannot interleave.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The projects a project refers to ({@link ProjectReference}s), in the order added.
 */
public class ProjectRegistry {

	private final List<ProjectReference> references = new ArrayList<ProjectReference>();

	/**
	 * Returns a new array, so a caller may iterate it while another thread adds or removes
	 * references.
	 */
	public synchronized ProjectReference[] getReferences() {
		return references.toArray(new ProjectReference[references.size()]);
	}

	/** Adds the reference unless one of the same project id (or, without ids, name) is held already. */
	public synchronized boolean addReference(ProjectReference reference) {
		// The project id is the key when present; otherwise the name is used.
		String key = reference.getProjectId() != null ? reference.getProjectId() : reference.getName();
		// findReference matches the key against both ids and names, so a reference with id "A" is
		// refused if an existing reference is named "A".
		if (findReference(key) != null) {
			return false;
		}
		return references.add(reference);
	}

	public synchronized boolean removeReference(ProjectReference reference) {
		// ProjectReference does not override equals, so removal succeeds only for the very
		// instance that was added.
		return references.remove(reference);
	}

	/** The reference of the project id or name, or null. */
	public synchronized ProjectReference findReference(String key) {
		// A null key matches nothing, even a reference whose id and name are both null.
		if (key == null) {
			return null;
		}
		for (ProjectReference reference : references) {
			if (key.equals(reference.getProjectId()) || key.equals(reference.getName())) {
				return reference;
			}
		}
		return null;
	}
}
