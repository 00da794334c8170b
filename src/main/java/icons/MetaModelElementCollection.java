package icons;

/**
 * A collection of model elements held by a property of a model element.
 */
public interface MetaModelElementCollection extends ElementCollection {
}
