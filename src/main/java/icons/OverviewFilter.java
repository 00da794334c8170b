/*
 * Holds a mode and a pointer switch for rendering a state's image. isTrackingPointer combines them
 * and asks for pointer bounds when the pointer is on or the mode is OVERVIEW.
 */
package icons;

/**
 * A state filter for images of a wireframe (e.g. playback thumbnails): in OVERVIEW mode the whole
 * diagram is drawn, else only the state. While rendering, the renderer records where the state
 * lies in the image ({@link #getPointerBounds()}), so a pointer can be drawn onto it.
 */
public class OverviewFilter extends StateDiagramFilter {
	private DiagramMode mode = DiagramMode.NORMAL;
	private boolean pointerEnabled;

	public OverviewFilter(ComponentFactory2 state) {
		super(state);
		setTransient(true);
	}

	public DiagramMode getMode() {
		return mode;
	}

	public void setMode(DiagramMode mode) {
		// A null mode falls back to NORMAL, so getMode never returns null.
		this.mode = mode == null ? DiagramMode.NORMAL : mode;
	}

	public boolean isPointerEnabled() {
		return pointerEnabled;
	}

	public void setPointerEnabled(boolean pointerEnabled) {
		this.pointerEnabled = pointerEnabled;
	}

	/** Whether the renderer should record the pointer bounds. */
	public boolean isTrackingPointer() {
		return pointerEnabled || mode == DiagramMode.OVERVIEW;
	}
}
