/*
 * Describes one incoming reference by the element that refers and the property it uses. Each pair
 * of getters gives the same value under two names, and the defaults make getTarget return the
 * referencing element and isWritten return false.
 */
package icons;

/**
 * A reference made to an element: the element that refers and the property it refers through.
 */
public interface ReferenceEntry {

	/** The name of the property that refers. */
	String getPropertyName();

	/** Same as {@link #getPropertyName()}. */
	String getName();

	/** The element that refers. */
	ModelElement2 getReferencingElement();

	/** Same as {@link #getReferencingElement()}. */
	ModelElement2 getModelElement();

	/** The element the reference leads to from the referenced one: the element that refers. */
	default ModelElement2 getTarget() {
		return getReferencingElement();
	}

	/**
	 * Whether the element has already been written in full by the export in progress. A
	 * reference kept in a model is not part of an export.
	 */
	default boolean isWritten() {
		return false;
	}
}
