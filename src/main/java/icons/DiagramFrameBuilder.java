/*
 * Opens diagrams through an editor session and remembers the ones it opened itself, so release
 * closes only those. build must come before release for a diagram; a diagram that was already
 * open, was built with keepOpen, or has no diagram project is never closed.
 */
package icons;

import java.util.HashSet;
import java.util.Set;

/**
 * Builds the frame of a diagram by opening the diagram in a window's session, and releases it
 * again: a diagram that was not open before it was built is closed by release.
 */
public class DiagramFrameBuilder {

	private final EditorSession session;

	private final Set<DiagramElement3> opened = new HashSet<DiagramElement3>();

	public DiagramFrameBuilder(EditorSession session) {
		this.session = session;
	}

	/**
	 * Opens the diagram (activate: its pane is shown too) and gives the active diagram frame of
	 * the window; null when the window has none.
	 */
	public DiagramFrame build(DiagramElement3 diagram, boolean activate, boolean keepOpen) {
		DiagramProject project = diagram.getDiagramProject();
		// Checked before open, since afterwards every diagram would look already open.
		boolean wasOpen = project == null || java.util.Arrays.asList(project.getOpenDiagrams()).contains(diagram);
		session.open(diagram, activate);
		if (!wasOpen && !keepOpen) {
			opened.add(diagram);
		}
		return session.getContext().viewManager.getFrameRegistry().getActiveFrame();
	}

	/** Closes the diagram when this builder opened it. */
	public void release(DiagramElement3 diagram) {
		// remove both tests and forgets the diagram, so a second release does nothing.
		if (opened.remove(diagram) && diagram.getDiagramProject() != null) {
			diagram.getDiagramProject().diagramClosed(diagram);
		}
	}
}
