/*
 * Exposes the diagram panel held inside a shape.
 */
package icons;

/**
 * A shape on a diagram canvas that holds a diagram panel of its own; the panel decides whether
 * the shape may be changed.
 */
interface DiagramElementHolder {
	DiagramCanvas getPanel();
}
