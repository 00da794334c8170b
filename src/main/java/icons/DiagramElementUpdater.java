/*
 * The canvas is repopulated only when it shows a different diagram, compared by identity.
 */
package icons;

/**
 * Puts a diagram element on a canvas: the canvas shows the given diagram (none for null).
 */
public class DiagramElementUpdater {
	public void apply(DiagramCanvas canvas, DiagramElement3 diagram) {
		if (canvas.getDiagram() != diagram) {
			canvas.populate(diagram);
		}
	}
}
