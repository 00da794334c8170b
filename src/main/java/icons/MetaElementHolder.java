package icons;

/**
 * Something that holds a reference to one model element, such as an element-valued property; a
 * walk over an element's properties uses it to find those that refer to a given element.
 */
public interface MetaElementHolder {
	/** The referred element, or null when none is set. */
	ModelElement2 getMetaModelElementValue();
}
