/*
 * Adds no behaviour to DiagramCanvas. It only passes the diagram, editor panel, editor context and
 * filter to the superclass constructor.
 */
package icons;

/**
 * A canvas showing a diagram inside another view (not in an editor of its own); the diagram it
 * shows is the one it was made with.
 */
public class EmbeddedDiagramCanvas extends DiagramCanvas {
	public EmbeddedDiagramCanvas(DiagramElement3 diagram, EditorPanel editorPanel, EditorContext editorContext, DiagramFilter filter) {
		super(diagram, editorPanel, editorContext, filter);
	}
}
