package icons;

/**
 * A figure that belongs on interaction diagrams (a continuation, an interaction use...): it
 * names the diagram type it is made for.
 */
public interface InteractionElement {
	/** The type of diagram the figure is made for ("InteractionDiagram"). */
	String getDiagramType();

	/** Whether the figure is drawn and sized by rules of its own rather than as a plain box. */
	boolean isSpecialShape();
}
