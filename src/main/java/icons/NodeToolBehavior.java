/*
 * Turns a left press on the diagram into one undoable node creation, then ends the tool's use
 * through toolUsed.
 */
package icons;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * The behavior of a palette tool that makes nodes (a {@link SpecFactory}): a left press on the
 * diagram makes a node of the tool's element spec there, with its model element (see
 * {@link NodeElementCreator}), when the spec accepts the editor's canvas. The editor then goes
 * back to the selector, unless the lock of its toolbar keeps the tool.
 */
public class NodeToolBehavior implements PaletteBehavior {
	private final SpecFactory tool;

	public NodeToolBehavior(SpecFactory tool) {
		this.tool = tool;
	}

	public boolean mousePressed(DiagramEditor editor, Point at, MouseEvent e) {
		// A press with any other button returns false and leaves the tool active.
		if (!SwingUtilities.isLeftMouseButton(e)) {
			return false;
		}
		ElementSpec spec = tool.getElement();
		Canvas canvas = editor.getComponent();
		// If the spec is not a StereotypedNodeSpec or rejects the canvas, nothing is made and no
		// edit is recorded.
		if (spec instanceof StereotypedNodeSpec && ((StereotypedNodeSpec) spec).canAccept(canvas)) {
			ComponentState made = new NodeElementCreator().create(canvas, (StereotypedNodeSpec) spec, null, at);
			// a step of the editor's undo history (refreshes the editor)
			editor.addEdit(new ViewsEdit(editor, "Create", java.util.Collections.singletonList(made), true));
		}
		// Runs even when nothing was made, so a rejected press still returns the editor to the
		// selector.
		toolUsed(editor);
		return true;
	}

	/** The press made the node; the rest of the gesture moves nothing. */
	public boolean mouseDragged(DiagramEditor editor, Point at, MouseEvent e) {
		return SwingUtilities.isLeftMouseButton(e);
	}

	/**
	 * After a tool was used the editor goes back to the selector, unless the lock button of the
	 * editor's toolbar is down, which keeps the tool for the next use.
	 */
	static void toolUsed(DiagramEditor editor) {
		ToolBarContent toolBar = editor.getToolBar();
		// A toolbar that is not a DiagramToolBar has no lock, so the tool is always dropped.
		if (!(toolBar instanceof DiagramToolBar) || !((DiagramToolBar) toolBar).isLockSelected()) {
			editor.setRenderer(null);
		}
	}
}
