/*
 * Gives an element selector that is not yet bound the way to its owner's collection property.
 * getModelProperty creates that property when it does not exist yet.
 */
package icons;

/**
 * Where an element selector (see {@link ElementSelectorPanel}) finds its collection property when
 * none is bound yet: the element that owns it, its values while the property is not yet made,
 * and the property itself once it is.
 */
public interface OwnerSource {
	/** The element the property belongs to. */
	DiagramElement getOwner();

	/** Whether values are held here while the property is not yet made. */
	boolean hasValues();

	/**
	 * The values kept here; they matter only while hasValues is true.
	 */
	DiagramElement[] getValues();

	/** The owner's collection property, made when it does not exist yet. */
	CollectionProperty getModelProperty();
}
