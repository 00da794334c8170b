/*
 * An implementation receives the Renderer to change and the variant key and returns nothing, so
 * any change is made on the target in place.
 */
package icons;

/**
 * Adjusts the palette tools of a diagram type: for each tool variant (its key, e.g. 1, 2 or 4
 * for the variants of a shape) it may change the tool, such as giving it the id of the shape
 * kind the variant creates.
 */
public interface StyleApplier {
	void applyStyle(Renderer target, int key);
}
