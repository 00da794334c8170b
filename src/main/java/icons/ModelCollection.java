package icons;

/**
 * A collection of model elements that its owner is composed of.
 */
public interface ModelCollection extends MetaModelElementCollection {
}
