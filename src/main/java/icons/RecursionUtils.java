package icons;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tells whether a generalization or realization from source to target would close a cycle.
 */
public class RecursionUtils {

	/**
	 * True when target is source, or when target already leads to source through generalizations
	 * and realizations followed from their from side to their to side.
	 */
	public static boolean isRecursive(ActivationEndpoint target, ActivationEndpoint source) {
		if (target == null || source == null) {
			return false;
		}
		Set<ModelElement2> seen = new HashSet<ModelElement2>();
		List<ModelElement2> open = new ArrayList<ModelElement2>();
		open.add(target);
		while (!open.isEmpty()) {
			ModelElement2 element = open.remove(open.size() - 1);
			if (element == source) {
				return true;
			}
			if (element instanceof ModelElement && seen.add(element)) {
				for (Relationship relationship : ((ModelElement) element).toFromRelationshipArray()) {
					if ((relationship instanceof Generalization || relationship instanceof Realization)
							&& relationship.getToModelElement() != null) {
						open.add(relationship.getToModelElement());
					}
				}
			}
		}
		return false;
	}
}
