/*
 * Keeps an ordered list of child items with one current choice. The first child added becomes
 * current, and selectChild later switches it and points the attached button at the new tool and
 * icon. Selection and expansion are independent flags. setSelected is mirrored to the button when
 * one is attached, and expand is refused while the group is fixed.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A toolbar item that stands for several tools of one category (e.g. the variants of a shape):
 * one child is the current choice, and the item's tool is that child's tool. Expanded, the
 * toolbar shows all the children.
 */
public class GroupItem implements ToolBarItem, ExpandableTool {
	private final String categoryId;
	private final List<ToolBarItem> children = new ArrayList<ToolBarItem>();
	/**
	 * Null until the first child is added; while it is null, getTool and getSelectedChild return
	 * null.
	 */
	private ToolBarItem current;
	private boolean selected;
	private boolean expanded;
	private boolean fixed;
	/** The toolbar button that shows the group, or null. */
	private javax.swing.AbstractButton button;

	public GroupItem(String categoryId) {
		this.categoryId = categoryId;
	}

	/** The id of the category; the toolbar saves the chosen child under it. */
	public String getCategoryId() {
		return categoryId;
	}

	/** Adds a choice; the first one added is the current choice until another is selected. */
	public void addChild(ToolBarItem child) {
		children.add(child);
		// Only ToolOption children are told their group; other kinds of item are stored without
		// that link.
		if (child instanceof ToolOption) {
			((ToolOption) child).setGroup(this);
		}
		if (current == null) {
			current = child;
		}
	}

	/**
	 * A raw iterator over the live list, so calling remove on it takes the child out of the group
	 * itself.
	 */
	public Iterator getChildTools() {
		return children.iterator();
	}

	public int getChildCount() {
		return children.size();
	}

	/** Makes the child the current choice; a tool that is not a child of the group is ignored. */
	public void selectChild(Tool child) {
		// The cast below runs only for a member of the list, so any other tool leaves current and
		// the button untouched.
		if (children.contains(child)) {
			current = (ToolBarItem) child;
			if (button != null) {
				ToolButtons.setToolOf(button, current.getTool());
				// For a child without a tool, the button's tool is still updated, but the button
				// keeps its previous icon.
				if (current.getTool() != null) {
					button.setIcon(current.getTool().getIcon());
				}
			}
		}
	}

	public ToolBarItem getSelectedChild() {
		return current;
	}

	/** The tool of the current choice, or null for an empty group. */
	public Renderer getTool() {
		return current == null ? null : current.getTool();
	}

	public boolean isSelected() {
		return selected;
	}

	/** The group's button follows. */
	public void setSelected(boolean selected) {
		this.selected = selected;
		if (button != null) {
			button.setSelected(selected);
		}
	}

	/** The toolbar button that shows the group (see ToolBarBase.addModelFilter). */
	void setButton(javax.swing.AbstractButton button) {
		this.button = button;
	}

	public boolean isFixed() {
		return fixed;
	}

	/** A fixed group is never expanded. */
	public void setFixed(boolean fixed) {
		this.fixed = fixed;
	}

	/**
	 * Nothing ever sets expanded back to false, and setFixed(true) does not collapse a group that
	 * is already expanded.
	 */
	public void expand() {
		if (!fixed) {
			expanded = true;
		}
	}

	public boolean isExpanded() {
		return expanded;
	}
}
