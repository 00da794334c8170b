/*
 * Read-only view of a placed shape; implementations supply every value, and the interface itself
 * keeps no state.
 */
package icons;

/**
 * A shape placed on a diagram, as the shape manager lists it and as a symbol layer is drawn from
 * it: its name, the model it shows, its diagram and zoom, and its type ('s' for a symbol).
 */
public interface Shape {
	String getName();

	char getType();

	Model getModel();

	DiagramElement3 getDiagram();

	/** The zoom the shape is drawn at; 1 for actual size. */
	double getZoom();
}
