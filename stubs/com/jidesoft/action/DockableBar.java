// Stand-in for JIDE's commercial action framework (com.jidesoft.action), which no registry
// serves: a command bar that a dockable bar manager shows, hides and lays out by key.
package com.jidesoft.action;

/**
 * A bar has a key, is hidden or shown by its manager, and may refuse to be hidden.
 */
public class DockableBar extends CommandBar {
	private final String key;
	private boolean hidable = true;
	private boolean hidden;

	public DockableBar(String key) {
		super(key);
		this.key = key;
		setName(key);
	}

	public String getKey() {
		return key;
	}

	public boolean isHidable() {
		return hidable;
	}

	public void setHidable(boolean hidable) {
		this.hidable = hidable;
	}

	public boolean isHidden() {
		return hidden;
	}

	void setHidden(boolean hidden) {
		this.hidden = hidden;
	}
}
