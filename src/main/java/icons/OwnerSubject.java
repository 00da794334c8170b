/*
 * Exposes what a node view needs to show its element's owner: the owner kind, the element, and a
 * setter for boolean display flags.
 */
package icons;

/**
 * The view state of a node that can show the owner of its element. The owner kind tells how:
 * 0 the owner's label, 1 its nickname, 2 not at all.
 */
public interface OwnerSubject {
	int getOwnerKind();

	ModelElement2 getElement();

	/** Sets a display flag of the view. */
	void setBooleanProperty(String key, boolean value);
}
