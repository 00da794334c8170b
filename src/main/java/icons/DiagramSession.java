/*
 * Ties an open diagram's context to an overview canvas made on demand: getCanvasComponent reuses
 * the last canvas made and creates one on the first call.
 */
package icons;

import java.awt.Component;

/**
 * The views of one open diagram beyond its editor: here the overview canvas that shows the whole
 * diagram small (see {@link DiagramOverview}).
 */
public class DiagramSession {

	private final DiagramContext context;
	private DiagramOverviewCanvas overviewCanvas;

	public DiagramSession(DiagramContext context) {
		this.context = context;
	}

	/** A new overview canvas drawing the session's diagram; it becomes the canvas component. */
	public DiagramOverviewCanvas createOverviewCanvas() {
		DiagramOverviewCanvas canvas = new DiagramOverviewCanvas(true, true);
		// The canvas is given a lambda returning this session's context, not the context itself.
		canvas.source = () -> context;
		// Each call replaces the remembered canvas, so getCanvasComponent afterwards returns the
		// newest one.
		overviewCanvas = canvas;
		return canvas;
	}

	/** The overview canvas last made, made now when there is none. */
	public Component getCanvasComponent() {
		return overviewCanvas != null ? overviewCanvas : createOverviewCanvas();
	}
}
