package icons;

/**
 * What holds model properties: a model element (see {@link ModelElement2}), or a part of one that
 * answers for its element.
 */
public interface ModelPropertyOwner {

	/** The model element the properties belong to. */
	ModelElement2 getOwnerAsMetaModelElement();
}
