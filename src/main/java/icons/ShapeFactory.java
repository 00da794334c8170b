/*
 * Eager singleton that builds shape parts on request.
 */
package icons;

/**
 * Makes the parts of a drawn shape from their stored kind, so an adapter can rebuild a shape
 * from its style model. Every part made here is a point-based part that keeps its kind.
 */
public final class ShapeFactory {
	private static final ShapeFactory instance = new ShapeFactory();

	private ShapeFactory() {
	}

	public static ShapeFactory getInstance() {
		return instance;
	}

	/** A new, empty part of the given kind; each call makes a fresh one. */
	public ShapeNode createShape(int kind) {
		// Every kind, known or not, yields a RectPoints, and only the stored kind tells the parts
		// apart.
		return new RectPoints(kind);
	}
}
