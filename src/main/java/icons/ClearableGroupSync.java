/*
 * Pushes group state as GroupSync does, then clears the node as the final step.
 */
package icons;

class ClearableGroupSync extends GroupSync {

	@Override
	public void pushState(Object node, Object state) {
		super.pushState(node, state);
		ClearableNode group = (ClearableNode) node;
		group.clear();
	}
	
}
