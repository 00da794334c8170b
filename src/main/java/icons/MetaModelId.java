/*
 * Defines the common contract of an element and its proxies. It covers the id, resolving to the
 * element, giving a proxy, and recording or dropping the properties of other elements that refer
 * to it.
 */
package icons;

/**
 * Anything that stands for a model element: the element itself or a proxy of it. A holder of a
 * reference may keep any of these forms and resolves it through {@link #getMetaModelElement()}.
 */
public interface MetaModelId {

	String getId();

	/** Returns the element this stands for (the element itself for a real element). */
	ModelElement getMetaModelElement();

	/** Returns a light proxy of the element. */
	DiagramElement getMetaModelProxy();

	/** Records that the given property of another element refers to this element. */
	boolean addReferencedBy(PropertyReference reference);

	/**
	 * Drops a reference recorded by addReferencedBy.
	 */
	void removeReferencedBy(PropertyReference reference);
}
