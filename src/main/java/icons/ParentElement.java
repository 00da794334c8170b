/*
 * Declares parent-side access to an element's children, with a default name-clash check over its
 * children of one model type.
 */
package icons;

/**
 * An element seen as the parent of others: what {@link ModelElement2#getParent()} gives. Every
 * model element can hold children, so {@link MetaModelElement} is the implementation.
 */
public interface ParentElement extends ModelElement2 {

	/** The ordered items the element holds (e.g. a test case's steps). */
	ChildElementSet getItemSet();

	/** Whether a child of the type other than the excepted one has the name. */
	default boolean hasChildByName(String modelType, String name, ModelElement2 except) {
		for (ModelElement child : toChildrenArray(modelType)) {
			// Skipping the excepted child by identity lets an element be checked without clashing
			// with itself. A null name never matches, and matching is case-sensitive.
			if (child != except && name != null && name.equals(child.getName())) {
				return true;
			}
		}
		return false;
	}
}
