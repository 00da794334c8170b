package icons;

/**
 * The model behind a diagram shown in a frame: it knows the project store its elements are kept
 * in, where the stored record of each element (its properties as JSON) is found by id.
 * {@link ProcessDiagram} is the model of a business process diagram.
 */
public interface DiagramModel {

	/** The project store the diagram's elements are kept in. */
	Transaction getProject();
}
