/*
 * Contract for anything that accepts child shapes on a DiagramCanvas: it reports its canvas, adds
 * children with optional notification, and removes them.
 */
package icons;

/**
 * What holds a shape on a canvas: a container shape that takes child shapes. A shape told of a
 * new host (hostChanged) gets the old one, so it can move its resources over.
 */
public interface ShapeHost {
	/** The canvas the host is shown on, or null while it is on none. */
	DiagramCanvas getCanvas();

	/** Takes the shape as a child; with notify the child is told of its new host. */
	void addChild(CanvasShape child, boolean notify);

	void removeChild(CanvasShape child);
}
