/*
 * Builds the editor frame for a diagram and separately keeps a synchronized map from diagram to
 * frame. createFrame never records what it makes, so callers fill the map through setFrame and
 * read it back through getFrame.
 */
package icons;

/**
 * Makes the desktop frame that shows a diagram: an editor frame for the project's diagrams, none
 * for a diagram that no frame kind shows.
 */
public class FrameFactory {
	public static final FrameFactory instance = new FrameFactory();

	/**
	 * The frame for the diagram, linked to the browser panel (when there is one) and showing the
	 * diagram through the filter (null for all of it); null when no frame kind shows the diagram.
	 * The model browser is for frame kinds that show a model tree; the editor frame does not.
	 */
	public ProjectFrame createFrame(Diagram diagram, ModelTree modelBrowser, ProjectBrowserPane browserPanel, boolean intelliManage, DiagramFilter filter) {
		// Any other diagram kind yields no frame, and so does null, because instanceof is false
		// for null.
		if (!(diagram instanceof DiagramElement3)) {
			return null;
		}
		EditorFrame frame = new EditorFrame((DiagramElement3) diagram);
		frame.setFrameModel(filter);
		frame.setManaged(intelliManage);
		if (browserPanel != null) {
			frame.setLink(browserPanel);
		}
		return frame;
	}

	private final java.util.Map<DiagramElement3, DiagramFrame> frames = new java.util.HashMap<DiagramElement3, DiagramFrame>();

	/**
	 * The frame recorded for the diagram (see setFrame); null when none is. The flags say which
	 * frames count: those of the desktop (inDesktop) and those of detached windows (detached).
	 */
	public synchronized DiagramFrame getFrame(DiagramElement3 diagram, boolean inDesktop, boolean detached) {
		DiagramFrame frame = frames.get(diagram);
		// A recorded frame that is not a JInternalFrame lives outside the desktop and so counts as
		// detached. For example, a recorded JInternalFrame asked for with inDesktop false gives
		// null.
		boolean isDetached = frame != null && !(frame instanceof javax.swing.JInternalFrame);
		return frame != null && (isDetached ? detached : inDesktop) ? frame : null;
	}

	/** Records the frame of the diagram; null forgets it. */
	public synchronized void setFrame(DiagramElement3 diagram, DiagramFrame frame) {
		// Passing null removes the entry instead of storing null, so getFrame finds nothing for
		// that diagram afterwards.
		if (frame == null) {
			frames.remove(diagram);
		} else {
			frames.put(diagram, frame);
		}
	}
}
