/*
 * Decides what an export writes for element ids, references and children. getId prefers an id set
 * through assignId over the element's own. writeReference writes that id into an XML attribute and
 * records the referrer per referenced element, which getReferencedElements later lists.
 */
package icons;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gives the ids that an export writes for model elements, and the children it writes under an
 * element. An element's export id is its own id unless another one was assigned to it.
 */
public class IdResolver {

	/**
	 * Identity maps: two distinct element objects never share an entry even if equal.
	 */
	private final Map<ModelElement2, String> assigned = new IdentityHashMap<ModelElement2, String>();

	/** Makes the export write the given id for the element. */
	public void assignId(ModelElement2 element, String id) {
		assigned.put(element, id);
	}

	public String getId(ModelElement2 element) {
		String id = assigned.get(element);
		return id != null ? id : element.getId();
	}

	private final Map<ModelElement2, List<Object>> referrers = new IdentityHashMap<ModelElement2, List<Object>>();

	/**
	 * Writes the export id of the referenced element into the attribute, and records who refers
	 * to it (so the export can tell which references point outside what it wrote).
	 */
	public void writeReference(ModelElement2 referenced, XmlElement element, String attribute, Object referrer) {
		// A null reference writes no attribute and records nothing.
		if (referenced == null) {
			return;
		}
		element.setAttribute(attribute, getId(referenced));
		List<Object> list = referrers.get(referenced);
		if (list == null) {
			list = new ArrayList<Object>();
			referrers.put(referenced, list);
		}
		// The same referrer may be recorded more than once if it writes several references.
		list.add(referrer);
	}

	/** The elements referred to through {@link #writeReference}. */
	public ModelElement2[] getReferencedElements() {
		// Order follows the IdentityHashMap, which is unspecified.
		return referrers.keySet().toArray(new ModelElement2[referrers.size()]);
	}

	/** The children of the element that are written, in order: those not deleted. */
	public ModelElement2[] getChildren(ModelElement2 element) {
		List<ModelElement2> result = new ArrayList<ModelElement2>();
		for (ModelElement2 child : element.toChildrenArray()) {
			if (!child.isDeleted()) {
				result.add(child);
			}
		}
		return result.toArray(new ModelElement2[result.size()]);
	}
}
