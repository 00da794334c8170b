/*
 * Diagram canvas for process diagrams, with a static filter for the element types it takes.
 */
package icons;

/**
 * The canvas of a business process diagram: only process elements (the BPMN types, see
 * {@link BpmnElementTypes}) may be dropped on it.
 */
public class ProcessCanvas extends Canvas {

	public ProcessCanvas(DiagramEditor editor) {
		super(editor);
	}

	/** Whether elements of the type may be made on a process diagram. */
	public static boolean acceptsType(String typeName) {
		// Any name starting with "BP" passes, plus the state type; "BPTask" passes, "Class" does
		// not, and null gives false.
		return typeName != null && (typeName.startsWith("BP") || BpmnElementTypes.STATE.equals(typeName));
	}
}
