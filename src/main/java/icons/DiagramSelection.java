/*
 * Keeps an ordered, duplicate-free list of selected views and notifies change listeners when it
 * changes. select replaces or extends the list, deselect and clear shrink it, and getSelection can
 * drop views nested under other selected views. Listeners are called on a copy of the listener
 * list, so one may add or remove listeners while being notified.
 */
package icons;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The selected views of a diagram, in selection order, with change listeners.
 */
public class DiagramSelection {
	private final List<ComponentState> selected = new ArrayList<ComponentState>();
	private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();

	/** Replaces the selection with the given views. */
	public void select(ComponentState[] views) {
		select(views, false, true);
	}

	/** Replaces the selection with the given view. */
	public void select(ComponentState view) {
		select(new ComponentState[] { view }, false, true);
	}

	/**
	 * Selects the given views, added to the current selection when add is true, else replacing
	 * it; views that aren't selectable are skipped. Listeners hear of it when notify is true.
	 */
	public void select(ComponentState[] views, boolean add, boolean notify) {
		if (!add) {
			// Replacing clears first even when the array is null, so a null array with add false
			// empties the selection.
			selected.clear();
		}
		if (views != null) {
			for (ComponentState view : views) {
				// Nulls, unselectable views and views already selected are skipped, keeping the
				// list free of duplicates and in first-selection order.
				if (view != null && view.isSelectable() && !selected.contains(view)) {
					selected.add(view);
				}
			}
		}
		if (notify) {
			// Listeners are told whenever notify is set, even if nothing was added or removed.
			fireChanged();
		}
	}

	public void deselect(ComponentState view) {
		// Listeners hear only when the view was actually selected; clear likewise stays quiet on
		// an empty selection.
		if (selected.remove(view)) {
			fireChanged();
		}
	}

	public void clear() {
		if (!selected.isEmpty()) {
			selected.clear();
			fireChanged();
		}
	}

	public boolean isSelected(ComponentState view) {
		return selected.contains(view);
	}

	public boolean isEmpty() {
		return selected.isEmpty();
	}

	public int size() {
		return selected.size();
	}

	/**
	 * The selected views; with topOnly, views whose parent is selected too are left out.
	 */
	public ComponentState[] getSelection(boolean topOnly) {
		List<ComponentState> result = new ArrayList<ComponentState>();
		for (ComponentState view : selected) {
			if (!topOnly || !hasSelectedAncestor(view)) {
				result.add(view);
			}
		}
		return result.toArray(new ComponentState[result.size()]);
	}

	public ComponentState[] getSelection() {
		return getSelection(false);
	}

	public Vector getSelectedObjects() {
		return new Vector<ComponentState>(selected);
	}

	private boolean hasSelectedAncestor(ComponentState view) {
		// Walks up every ancestor, not just the parent, so a view two levels below a selected one
		// is left out too; each step is a linear contains on the list.
		for (ComponentState p = view.getParentComponent(); p != null; p = p.getParentComponent()) {
			if (selected.contains(p)) {
				return true;
			}
		}
		return false;
	}

	public void addChangeListener(ChangeListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeChangeListener(ChangeListener listener) {
		listeners.remove(listener);
	}

	protected void fireChanged() {
		ChangeEvent event = new ChangeEvent(this);
		for (ChangeListener listener : new ArrayList<ChangeListener>(listeners)) {
			listener.stateChanged(event);
		}
	}
}
