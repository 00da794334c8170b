package icons;

/**
 * A model element that only owns the names of its elements (e.g. a package); the model explorer doesn't list it as an element of its own.
 */
public interface ModelNamespace extends ModelElement2 {
}
