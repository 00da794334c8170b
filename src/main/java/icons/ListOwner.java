/*
 * A single-method source: callers get the starting elements as a ModelElement2 array.
 */
package icons;

/**
 * Source of the elements that a new element list starts with.
 */
public interface ListOwner {

	ModelElement2[] toMetaModelElementArray();
}
