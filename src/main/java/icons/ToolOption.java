/*
 * Wraps one palette tool with its display label and listing flag, and keeps its selected state in
 * step with whatever shows it: its own toolbar button when one is set, otherwise the group it
 * belongs to.
 */
package icons;

/**
 * One tool entry of a palette category: the tool (a {@link Renderer}), the label shown for it and
 * whether it is listed on the toolbar. Inside a {@link GroupItem} it is one of the group's choices.
 */
public class ToolOption implements ToolBarItem {
	private final Renderer tool;
	private final String label;
	private final boolean listed;
	/**
	 * Kept here as well as on the button, so isSelected still answers when no button exists.
	 */
	private boolean selected;
	/** The toolbar button showing the option, or null (a choice inside a group has none). */
	private javax.swing.AbstractButton button;
	/** The group the option is a choice of, or null. */
	private GroupItem group;

	public ToolOption(Renderer tool, String label, boolean listed) {
		this.tool = tool;
		this.label = label;
		this.listed = listed;
	}

	public Renderer getTool() {
		return tool;
	}

	/** The label shown for the tool; its name when none was given. */
	public String getLabel() {
		return label != null ? label : tool.getName();
	}

	/** Whether the tool has a button of its own on the toolbar list. */
	public boolean isListed() {
		return listed;
	}

	public boolean isSelected() {
		return selected;
	}

	/** The button follows; a choice of a group without a button of its own selects its group. */
	public void setSelected(boolean selected) {
		// The button takes precedence over the group: an option that has both updates only its
		// button.
		this.selected = selected;
		if (button != null) {
			button.setSelected(selected);
		}
		else if (group != null) {
			group.setSelected(selected);
		}
	}

	/** The toolbar button that shows the option (see ToolBarBase.addModelFilter). */
	void setButton(javax.swing.AbstractButton button) {
		this.button = button;
	}

	void setGroup(GroupItem group) {
		this.group = group;
	}

	/**
	 * Returns the label so that lists and combo boxes, which render values with toString, show it.
	 */
	public String toString() {
		return getLabel();
	}
}
