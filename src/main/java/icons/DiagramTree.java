/*
 * JTree with a hidden root. getViewState copies the expanded descendants of the root, the selected
 * paths and the visible rectangle into a State. setViewState replays them in that order: expand,
 * select, then scroll. Paths are kept as TreePath objects, so on another tree they match only
 * where its model gives equal paths.
 */
package icons;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * A tree of a project's diagrams (DiagramTreeNode rows). Its view state (the expanded rows, the
 * selection and the part scrolled into view) can be taken and given back, so another view of
 * the same diagrams can be kept in step with it (see ViewVisibilitySync).
 */
public class DiagramTree extends JTree {

	/** What a diagram tree shows: its expanded and selected paths and its visible rectangle. */
	public static class State {
		final List<TreePath> expanded = new ArrayList<TreePath>();
		TreePath[] selection;
		Rectangle visible;
	}

	public DiagramTree(TreeModel model) {
		super(model);
		setRootVisible(false);
		setShowsRootHandles(true);
	}

	public State getViewState() {
		State state = new State();
		Object root = getModel().getRoot();
		if (root != null) {
			// JTree returns null here when the root path is not expanded, so the loop checks for
			// null.
			Enumeration<TreePath> paths = getExpandedDescendants(new TreePath(root));
			while (paths != null && paths.hasMoreElements()) {
				state.expanded.add(paths.nextElement());
			}
		}
		state.selection = getSelectionPaths();
		state.visible = getVisibleRect();
		return state;
	}

	/** Expands and selects the rows of the state and scrolls its rectangle into view; null does nothing. */
	public void setViewState(State state) {
		if (state == null) {
			return;
		}
		for (TreePath path : state.expanded) {
			expandPath(path);
		}
		// A null selection, as taken from a tree with nothing selected, clears the selection.
		setSelectionPaths(state.selection);
		if (state.visible != null) {
			scrollRectToVisible(state.visible);
		}
	}
}
