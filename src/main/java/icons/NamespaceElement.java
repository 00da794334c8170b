/*
 * Adds an ownership test to ModelElement2, built on getParent and ElementUtils.
 */
package icons;

/** A model element that lies in the namespace of its parent element. */
public interface NamespaceElement extends ModelElement2 {

	/**
	 * Whether the element lies in the owner's namespace: directly, as the owner's child, or at any
	 * depth below it. An element does not own itself.
	 */
	default boolean isOwnedBy(NamespaceElement owner, boolean directly) {
		// A null owner owns nothing.
		if (owner == null) {
			return false;
		}
		ModelElement2 parent = getParent();
		// Only the parent is compared or passed on, never the element itself. The direct case
		// needs the parent to be the owner; otherwise ElementUtils.isOwnedBy decides from the
		// parent.
		return directly ? ElementUtils.isSame(parent, owner) : ElementUtils.isOwnedBy(parent, owner);
	}
}
