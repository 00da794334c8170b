/*
 * Keeps the held diagram's id in a plain field rather than in a model property, and reports each
 * real change through modified and a property-change event named DIAGRAM_ID.
 */
package icons;

/**
 * The model element (model type "ZachmanDiagramContainer") that stands for one Zachman diagram
 * inside its Zachman container: it carries the id of the diagram it holds, by which imports
 * link to it.
 */
public class ZachmanDiagramContainer extends ModelElement {

	public static final String MODEL_TYPE = "ZachmanDiagramContainer";
	public static final String DIAGRAM_ID = "diagramId";

	private String diagramId;

	public ZachmanDiagramContainer(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The id of the Zachman diagram held, or null. */
	public String getDiagramId() {
		return diagramId;
	}

	public void setDiagramId(String value) {
		String old = diagramId;
		// An equal value, including two nulls, does nothing: no change is recorded and no event
		// fires.
		if (old == null ? value == null : old.equals(value)) {
			return;
		}
		// The field is set before modified and the event, so listeners already read the new id.
		diagramId = value;
		modified();
		r_firePropertyChange(DIAGRAM_ID, old, value);
	}
}
