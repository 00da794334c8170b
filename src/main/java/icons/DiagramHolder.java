package icons;

/**
 * Something that holds a diagram open (an editor window or pane): the context of the diagram it
 * holds, which the diagram overview draws from.
 */
public interface DiagramHolder {

	/** The context of the diagram held; its diagram is the one shown. */
	DiagramContext getDiagramContext();
}
