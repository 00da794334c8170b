package icons;

/**
 * A model element that only groups other elements (e.g. a folder of a model); the model explorer doesn't list it as an element of its own.
 */
public interface ModelGroup extends ModelElement2 {
}
