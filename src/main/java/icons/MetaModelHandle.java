package icons;

/**
 * A reference to a model element as it is stored (an element, its proxy or an id still to be
 * resolved); getMetaModelElement resolves it.
 */
public interface MetaModelHandle extends MetaModelId {
}
