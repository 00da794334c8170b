/*
 * Exposes the model element a builder holds.
 */
package icons;

/**
 * A builder whose element can be looked up by the elements loaded after it.
 */
public interface Resolvable {

	ModelElement2 getElement();
}
