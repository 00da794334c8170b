/*
 * Bridges the wireframe registry to the storyboard panel of the current project: every call first
 * looks that panel up on the desktop, then reads its state, restores a state into it, or tests
 * whether a component sits inside it. setSelection captures the panel's current state and stores
 * an undo step that hands it back to WireframeRegistry.setContext, so undoing or redoing shows the
 * view as it was.
 */
package icons;

import java.awt.Component;

import javax.swing.SwingUtilities;

/**
 * The application's wireframe delegate (set on WireframeRegistry at the start): the storyboard
 * context is the one of the storyboard frame (StoryboardWindow) open on the diagram desktop for
 * the open project, what its panel shows and selects. Each selection told to it is recorded in
 * the undo manager as a step that shows the panel as it was then, once the change is undone or
 * redone.
 */
public class StoryboardWindowDelegate implements WireframeDelegate {

	/** The panel of the storyboard frame open on the diagram desktop for the open project; null when there is none. */
	static StoryboardPanel getPanel() {
		DiagramDesktop desktop = Workbench.getInstance().getDesktop();
		if (desktop != null) {
			for (ProjectFrame frame : desktop.getOpenFrames(false)) {
				// Only a frame whose panel belongs to the project AppState reports counts;
				// projects are compared by identity and the first match wins.
				if (frame instanceof StoryboardWindow && ((StoryboardWindow) frame).getPanel().project == AppState.getInstance().getProject()) {
					return ((StoryboardWindow) frame).getPanel();
				}
			}
		}
		return null;
	}

	public void setContext(StoryboardState c) {
		StoryboardPanel panel = getPanel();
		if (panel != null && c != null) {
			panel.restore(c);
		}
	}

	public StoryboardState getContext() {
		StoryboardPanel panel = getPanel();
		return panel == null ? null : panel.saveState();
	}

	/**
	 * Recorded into the change's open group only: nothing while the manager undoes or redoes, none
	 * outside a change, nor without a storyboard frame open.
	 */
	public void setSelection(UndoManager m) {
		if (m != null && !m.isUndoing() && m.getGroupCount() > 0) {
			final StoryboardState context = getContext();
			if (context != null) {
				// The state is captured now, while the change is open, and the lambda keeps that
				// snapshot instead of reading the panel later.
				m.remember(new ViewStatusStep(() -> WireframeRegistry.setContext(context)));
			}
		}
	}

	/** Whether the component lies in that storyboard frame's panel and shows. */
	public boolean isShowing(Component c) {
		StoryboardPanel panel = getPanel();
		return c != null && panel != null && (c == panel || SwingUtilities.isDescendingFrom(c, panel)) && c.isShowing();
	}
}
