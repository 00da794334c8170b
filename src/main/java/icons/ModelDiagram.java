/*
 * Declares the model diagram type by passing its fixed type name to DiagramElement3; it adds no
 * state or behaviour.
 */
package icons;

/**
 * A diagram that shows the model itself (its elements and their structure) rather than shapes
 * drawn by the user; while one is current, the views can be synchronised with the model.
 */
public class ModelDiagram extends DiagramElement3 {
	public static final String TYPE = "ModelDiagram";

	public ModelDiagram() {
		super(TYPE);
	}
}
