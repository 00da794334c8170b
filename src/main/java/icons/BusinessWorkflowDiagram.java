/*
 * Adds only the diagram type id, which is passed to DiagramElement3 at construction and also
 * exposed as DIAGRAM_TYPE.
 */
package icons;

/**
 * A business workflow diagram (type "FreehandDiagram", the basic diagram): free shapes and
 * connectors drawn on business workflow paper.
 */
public class BusinessWorkflowDiagram extends DiagramElement3 {
	public static final String DIAGRAM_TYPE = "FreehandDiagram";

	public BusinessWorkflowDiagram() {
		super(DIAGRAM_TYPE);
	}
}
