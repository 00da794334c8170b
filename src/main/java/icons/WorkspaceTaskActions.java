/*
 * Opens a diagram in its own diagram project, or in the context project's when it has none. It
 * then finds the container holding the diagram's editor, which is the enclosing internal frame or
 * else the top-level window, and applies the title and bounds that a task link gives.
 */
package icons;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

/**
 * Opens the diagrams that task links name in the workspace, then gives the diagram's window the
 * link's title and bounds (each part left as it is when the link doesn't give it).
 */
class WorkspaceTaskActions implements TaskActions {
	final AppContext4 context;

	WorkspaceTaskActions(AppContext4 context) {
		this.context = context;
	}

	public void openDiagram(DiagramElement3 diagram, String title, Integer left, Integer top, Integer width, Integer height) {
		DiagramProject project = diagram.getDiagramProject() != null ? diagram.getDiagramProject()
				: context.getProject().getDiagramProject();
		project.openDiagram(diagram);
		Component view = diagram.getEditor();
		// When the diagram has no editor after opening, or the editor sits in no window, there is
		// nothing to adjust.
		if (view == null) {
			return;
		}
		Component frame = SwingUtilities.getAncestorOfClass(JInternalFrame.class, view);
		if (frame == null) {
			frame = SwingUtilities.getWindowAncestor(view);
		}
		if (frame == null) {
			return;
		}
		if (title != null) {
			if (frame instanceof JInternalFrame) {
				((JInternalFrame) frame).setTitle(title);
			} else if (frame instanceof Frame) {
				((Frame) frame).setTitle(title);
			} else if (frame instanceof Dialog) {
				((Dialog) frame).setTitle(title);
			}
		}
		Rectangle bounds = frame.getBounds();
		// Each null argument keeps the current value; for example, left 10 and width 400 with the
		// rest null on a frame at (50,60,300,200) give (10,60,400,200).
		frame.setBounds(left != null ? left.intValue() : bounds.x, top != null ? top.intValue() : bounds.y,
				width != null ? width.intValue() : bounds.width, height != null ? height.intValue() : bounds.height);
		// A top-level window is validated; an internal frame is revalidated instead.
		if (frame instanceof Window) {
			((Window) frame).validate();
		} else {
			frame.revalidate();
		}
	}
}
