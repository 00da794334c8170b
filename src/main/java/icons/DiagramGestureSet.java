/*
 * Fills a gesture set with the four edit strokes, each mapped to its command, then pairs each
 * element name with the next element stroke as a "Create" command.
 */
package icons;

/**
 * The gestures of one diagram type: the general editing gestures, then one stroke per element
 * that the diagram creates (the i-th element takes the i-th of {@link #ELEMENT_STROKES}).
 */
public class DiagramGestureSet extends GestureSet {
	/** The strokes of the general editing commands, in the order of {@link #EDIT_COMMANDS}. */
	static final String[] EDIT_STROKES = { "L", "R", "UD", "DU" };
	/**
	 * Must keep the same length as EDIT_STROKES, since the constructor indexes both with one
	 * counter.
	 */
	static final String[] EDIT_COMMANDS = { "Undo", "Redo", "Delete", "Select All" };
	/** The strokes that create elements, in order. */
	static final String[] ELEMENT_STROKES = { "D", "U", "RD", "LD", "RU", "LU", "DR", "DL", "UR", "UL", "RDL", "LDR" };

	private final String diagramType;

	/**
	 * @param name the name shown for the set
	 * @param diagramType the type of diagram it serves, or null for any
	 * @param elements the elements created by gestures, at most {@code ELEMENT_STROKES.length}
	 */
	public DiagramGestureSet(String name, String diagramType, String... elements) {
		super(name);
		this.diagramType = diagramType;
		for (int i = 0; i < EDIT_STROKES.length; i++) {
			setGesture(EDIT_STROKES[i], EDIT_COMMANDS[i]);
		}
		// Elements beyond the twelfth stroke get no gesture; e.g. with elements "Class" and
		// "Package", D maps to "Create Class" and U to "Create Package".
		for (int i = 0; i < elements.length && i < ELEMENT_STROKES.length; i++) {
			setGesture(ELEMENT_STROKES[i], "Create " + elements[i]);
		}
	}

	/** The diagram type served ("ClassDiagram"...), or null for the default set. */
	public String getDiagramType() {
		return diagramType;
	}
}
