/*
 * Wraps an ElementCollection so callers add and read ResourceProfile objects. Count and add pass
 * straight through, and reading goes through toResourceProfileArray.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The resource profiles of a simulation participant (see
 * {@link SimulationParticipant#getResourceProfiles(boolean)}).
 */
public class ResourceProfileCollection {

	private final ElementCollection profiles;

	public ResourceProfileCollection(ElementCollection profiles) {
		this.profiles = profiles;
	}

	public int metaModelElementCount() {
		// Counts every element in the wrapped collection, including any that
		// toResourceProfileArray would skip.
		return profiles.metaModelElementCount();
	}

	public void add(ResourceProfile profile) {
		profiles.addMetaModelElement(profile);
	}

	/** The resource profiles, in order. */
	public ResourceProfile[] toResourceProfileArray() {
		List<ResourceProfile> result = new ArrayList<ResourceProfile>();
		// Walks the collection with a raw iterator and skips anything that is not a
		// ResourceProfile, so the array can be shorter than metaModelElementCount.
		for (Iterator it = profiles.metaModelElementIterator(); it.hasNext();) {
			Object element = it.next();
			if (element instanceof ResourceProfile) {
				result.add((ResourceProfile) element);
			}
		}
		return result.toArray(new ResourceProfile[result.size()]);
	}
}
