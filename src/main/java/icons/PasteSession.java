/*
 * Runs a process-wide clipboard for diagram views. copy stores copies of the current view's
 * selected views and resets the paste offset, PasteSink adds linked items through addLinked,
 * canPaste checks a target, and paste adds fresh shifted copies. All state sits in the single
 * instance, and every method is synchronized on it. Linked items are reset only by clear, not by
 * copy, so linked items from an earlier copy stay until clear is called.
 */
package icons;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

/**
 * The internal clipboard of the diagram windows: copies of the views selected when the window
 * manager last copied, pasted into any editable diagram view. Linked items keep their model
 * elements, so content holding them is pasted only into diagrams of the project it came from.
 * Each plain paste lands a step further from the original; a drop lands at the drop point.
 */
public class PasteSession {
	private static final PasteSession instance = new PasteSession();

	/** The distance between the copied views and each successive paste. */
	private static final int PASTE_STEP = 10;

	/**
	 * Views as copied; they are never translated or added to a diagram themselves.
	 */
	private final List<ComponentState> views = new ArrayList<ComponentState>();
	private final List<ComponentState> linked = new ArrayList<ComponentState>();
	private Project sourceProject;
	private int options;
	/**
	 * Counts the plain pastes since the last copy or clear; the count sets the growing offset.
	 */
	private int pasteCount;

	public static PasteSession getInstance() {
		return instance;
	}

	public synchronized void clear() {
		views.clear();
		linked.clear();
		sourceProject = null;
		pasteCount = 0;
	}

	synchronized void addLinked(ComponentState view) {
		if (!linked.contains(view)) {
			linked.add(view);
		}
	}

	/** The options the content was copied with. */
	public synchronized int getOptions() {
		return options;
	}

	/** Copies the selected views of the window manager's current view into the session. */
	public synchronized void copy(int options) {
		this.options = options;
		views.clear();
		pasteCount = 0;
		DiagramWindowManager manager = Workbench.getInstance().getWindowManager();
		DiagramView view = (manager == null) ? null : manager.getCurrentView();
		// With no window manager or no current view, the views stay empty, so hasContent reports
		// false.
		if (view == null) {
			return;
		}
		sourceProject = projectOf(view);
		for (ComponentState selected : view.getSelectionModel().getSelection(true)) {
			views.add(selected.copyView());
		}
	}

	public synchronized boolean hasContent() {
		return !views.isEmpty();
	}

	/** An editable diagram view, of the source project when the content holds linked items. */
	public synchronized boolean canPaste(DiagramView target) {
		if ((target == null) || !target.isEditable() || !(target.getDiagram() instanceof DiagramElement3)) {
			return false;
		}
		// Projects are compared by reference; with no linked items, any editable diagram target is
		// accepted.
		return linked.isEmpty() || (projectOf(target) == sourceProject);
	}

	/**
	 * Adds copies of the session's views to the target's diagram and selects them. A drop puts
	 * their top-left corner at the drop point.
	 */
	public synchronized void paste(DiagramView target, boolean fromDrop, Point location, boolean maintainMode) {
		if (!canPaste(target) || views.isEmpty()) {
			return;
		}
		int dx;
		int dy;
		if (fromDrop && (location != null)) {
			// Drop example: views at (30, 50) and (10, 80) give left 10 and top 50, so a drop at
			// (100, 100) shifts all views by (90, 50) and keeps their layout.
			int left = Integer.MAX_VALUE;
			int top = Integer.MAX_VALUE;
			for (ComponentState view : views) {
				left = Math.min(left, view.getLeft());
				top = Math.min(top, view.getTop());
			}
			dx = location.x - left;
			dy = location.y - top;
		}
		else {
			// Each plain paste steps further: the first shifts by (10, 10), the second by (20,
			// 20); drops leave the count unchanged.
			pasteCount++;
			dx = PASTE_STEP * pasteCount;
			dy = PASTE_STEP * pasteCount;
		}
		DiagramElement3 diagram = (DiagramElement3) target.getDiagram();
		ComponentState[] pasted = new ComponentState[views.size()];
		for (int i = 0; i < pasted.length; i++) {
			// Copying again for each paste lets the same content be pasted repeatedly while the
			// stored views stay where they were.
			pasted[i] = views.get(i).copyView();
			pasted[i].translate(dx, dy);
			diagram.addShape(pasted[i]);
		}
		// With maintainMode the selection stays as it was, so the view's current tool carries on.
		if (!maintainMode) {
			target.getSelectionModel().select(pasted);
		}
		diagram.setModified(true);
	}

	/**
	 * Returns null when the diagram or its diagram project is missing.
	 */
	private static Project projectOf(DiagramView view) {
		Diagram diagram = view.getDiagram();
		DiagramProject project = (diagram == null) ? null : diagram.getDiagramProject();
		return (project == null) ? null : project.getProject();
	}
}
