/*
 * Reads the main window's state through AppContext4 on every call and stores nothing but the
 * context. getActivePane prefers the keyboard focus, so a frame in a window of its own counts
 * while focused, and otherwise falls back to the desktop's selected internal frame. getSelection
 * builds a fresh Selection from the context's selected views each time.
 */
package icons;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

/**
 * The layout of a main window's diagram frames: the frame manager of its desktop, the pane that
 * is active (on the desktop or in a window of its own) and the selection of the diagram being
 * edited.
 */
public class DockingLayout {

	private final AppContext4 context;

	public DockingLayout(AppContext4 context) {
		this.context = context;
	}

	/** The desktop the diagram frames are shown on; null before the window manager has one. */
	public DiagramDesktop getFrameManager() {
		return context.getWorkbench().getDesktop();
	}

	/**
	 * The diagram frame being worked in: the one holding the focus (on the desktop or in a window
	 * of its own), else the one selected on the desktop; null when there is none.
	 */
	public ProjectFrame getActivePane() {
		Component focus = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		// The focus owner may be nested deep inside the frame. getAncestorOfClass climbs to the
		// enclosing ProjectFrame, or gives null when the focus is outside any ProjectFrame.
		Component focused = focus == null ? null : SwingUtilities.getAncestorOfClass(ProjectFrame.class, focus);
		if (focused != null) {
			return (ProjectFrame) focused;
		}
		DiagramDesktop desktop = getFrameManager();
		// A null desktop yields null here instead of an exception. A selected frame that is not a
		// ProjectFrame is also ignored below.
		JInternalFrame selected = desktop == null ? null : desktop.getDesktopPane().getSelectedFrame();
		return selected instanceof ProjectFrame ? (ProjectFrame) selected : null;
	}

	/**
	 * The views selected in the diagram being edited, each as its model element (a view without
	 * one as itself); the first is the lead. Empty, never null, when nothing is selected.
	 */
	public Selection getSelection() {
		Selection selection = new Selection();
		ComponentState[] views = context.getSelection();
		for (int i = 0; i < views.length; i++) {
			ModelElement2 element = views[i].getModelElement();
			// Elements keep the array's order, so the element of views[0] comes first.
			selection.add(element != null ? element : views[i], false);
		}
		return selection;
	}
}
