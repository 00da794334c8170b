/*
 * Declares how a parent element is identified and how its children are walked.
 */
package icons;

import java.util.Iterator;

/**
 * An element that holds others (the parent of a model element): known by its id, its children
 * reached in order.
 */
public interface ModelParent {

	String getId();

	Iterator childIterator();
}
