/*
 * Renders one diagram through its project into an image of a requested size and wraps the result
 * as a DiagramPreview.
 */
package icons;

/**
 * Draws previews of one diagram at the size asked for, either stretched to that size or keeping
 * the diagram's proportions.
 */
public class DiagramPreviewer {
	private final DiagramElement3 diagram;
	private final boolean stretch;

	public DiagramPreviewer(DiagramElement3 diagram, boolean stretch) {
		this.diagram = diagram;
		this.stretch = stretch;
	}

	/** The diagram drawn into a width x height image; a failed preview when it can not be drawn. */
	public DiagramPreview createPreview(int width, int height) {
		DiagramProject project = diagram.getDiagramProject();
		// No project or a non-positive size gives a failure without rendering, e.g.
		// createPreview(0, 100).
		if (project == null || width <= 0 || height <= 0) {
			return DiagramPreview.failure();
		}
		try {
			// stretch is inverted into renderImage's keepAspect flag; with no background component
			// the image is filled white.
			return new DiagramPreview(project.renderImage(diagram, width, height, !stretch, true, null, null));
		}
		catch (RuntimeException e) {
			ErrorLogger.log(e);
			return DiagramPreview.failure();
		}
	}
}
