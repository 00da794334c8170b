package icons;

/**
 * Makes the shapes of one wireframe shape type (such as "WFWebLabel") for a canvas; the canvas
 * looks the factory up by the type id and the diagram type.
 */
public interface CanvasShapeFactory {
	/** A new shape of the factory's type, drawn on the given canvas. */
	CanvasShape createShape(DiagramCanvas canvas);
}
