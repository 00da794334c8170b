/*
 * Answers whether one element specializes another by walking Generalization and Realization
 * relationships upward from the specific element. The walk stops when the ancestor is reached or
 * no element remains.
 */
package icons;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The specialization hierarchy of elements: an element is a descendant of another when a chain of
 * generalizations and realizations leads from it (the specific side) up to the other (the general
 * side).
 */
public final class HierarchyUtils {

	private HierarchyUtils() {
	}

	/** Whether the element is a descendant of the ancestor (an element is not its own descendant). */
	public static boolean isDescendant(RelatableElement element, RelatableElement ancestor) {
		if (element == null || ancestor == null) {
			return false;
		}
		// The visited set keeps cycles in the relationships from looping forever. pending is used
		// as a stack, so the walk is depth first.
		Set<ModelElement2> visited = new HashSet<ModelElement2>();
		List<ModelElement2> pending = new ArrayList<ModelElement2>();
		pending.add(element);
		while (!pending.isEmpty()) {
			ModelElement2 current = pending.remove(pending.size() - 1);
			// Only MetaModelElements have relationships to follow; any other element ends its
			// branch.
			if (!visited.add(current) || !(current instanceof MetaModelElement)) {
				continue;
			}
			for (Relationship relationship : ((MetaModelElement) current).toFromRelationshipArray()) {
				String type = relationship.getModelType();
				if (!"Generalization".equals(type) && !"Realization".equals(type)) {
					continue;
				}
				ModelElement2 general = relationship.getToModelElement();
				if (general == null) {
					continue;
				}
				// Compared with ElementUtils.isSame, not ==; with A generalizing to B and B
				// realizing C, the pair (A, C) is found on the second step.
				if (ElementUtils.isSame(general, ancestor)) {
					return true;
				}
				pending.add(general);
			}
		}
		return false;
	}
}
