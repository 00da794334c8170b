package icons;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;

/**
 * <p>
 * A class used to save and restore a selection.
 * </p>
 * It also serves as the live selection of a canvas or docking layout: the selected items in
 * order, the lead item (the one the selection's actions apply to), and the label given to it.
 */
class Selection {

	/**
	 * BrowseView casts the whole Selection to ViewState, so it must be one.
	 */
	ResultWrapper element;

	private final List<Object> items = new ArrayList<Object>();
	private Object lead;
	private String label;

	public boolean isEmpty() {
		return items.isEmpty();
	}

	/** Whether exactly one item is selected. */
	public boolean isSingle() {
		return items.size() == 1;
	}

	public void clear() {
		items.clear();
		lead = null;
	}

	/** Adds the item; with lead true it becomes the lead item (the first item always does). */
	public void add(Object item, boolean makeLead) {
		if (item == null) {
			return;
		}
		if (!items.contains(item)) {
			items.add(item);
		}
		if (makeLead || lead == null) {
			lead = item;
		}
	}

	public Vector getItems() {
		return new Vector(items);
	}

	/** The lead item as a diagram element, or null when it is none (or nothing is selected). */
	public DiagramElement getElement() {
		return lead instanceof DiagramElement ? (DiagramElement) lead : null;
	}

	/** Scrolls the lead item (a component) into view; with focus true it also takes the focus. */
	public void reveal(boolean focus) {
		if (lead instanceof Component) {
			Component component = (Component) lead;
			if (component.getParent() instanceof JComponent) {
				((JComponent) component.getParent()).scrollRectToVisible(component.getBounds());
			}
			if (focus) {
				component.requestFocusInWindow();
			}
		}
	}

	/** A label can be given to a single selected item only. */
	public boolean canEditLabel() {
		return isSingle();
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}
}
