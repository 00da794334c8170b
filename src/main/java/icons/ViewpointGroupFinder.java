/*
 * Makes one pass over the tree's viewpoints. Each viewpoint's parent is looked up in a linked map,
 * and a group is made the first time an owner appears. Because entries are appended, both the
 * groups and their entries keep the order in which they were found.
 */
package icons;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups the viewpoints of a tree by their owner, one group per owner, in the order the owners
 * are first met.
 */
public class ViewpointGroupFinder {

	public List<ViewpointGroup> find(ViewpointTree tree) {
		Map<ModelElement2, ViewpointGroup> groups = new LinkedHashMap<ModelElement2, ViewpointGroup>();
		for (Viewpoint viewpoint : tree.getViewpoints()) {
			// A null parent is a valid map key and gives the group of top-level viewpoints.
			ModelElement2 owner = viewpoint.getParent();
			ViewpointGroup group = groups.get(owner);
			if (group == null) {
				group = new ViewpointGroup(owner);
				groups.put(owner, group);
			}
			group.addEntry(new ViewpointEntry(viewpoint));
		}
		return new ArrayList<ViewpointGroup>(groups.values());
	}
}
