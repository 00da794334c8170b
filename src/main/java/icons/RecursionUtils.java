/*
 * A single static check that rejects null endpoints, treats an endpoint as reaching itself and
 * leaves the walk to HierarchyUtils.isDescendant.
 */
package icons;

/**
 * Tells whether a generalization or realization from source to target would close a cycle.
 */
public class RecursionUtils {

	/**
	 * True when target is source, or when target already leads to source through generalizations
	 * and realizations followed from their from side to their to side.
	 */
	public static boolean isRecursive(ActivationEndpoint target, ActivationEndpoint source) {
		// Either null gives false; identity is tested first, so a self link is caught without
		// walking the hierarchy.
		return target != null && source != null
				&& (target == source || HierarchyUtils.isDescendant(target, source));
	}
}
