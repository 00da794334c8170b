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

	private final Map<ModelElement2, String> assigned = new IdentityHashMap<ModelElement2, String>();

	/** Makes the export write the given id for the element. */
	public void assignId(ModelElement2 element, String id) {
		assigned.put(element, id);
	}

	public String getId(ModelElement2 element) {
		String id = assigned.get(element);
		return id != null ? id : element.getId();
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
