/*
 * Stand-in for the IDE platform's action group (no registry serves the IDE API): an action whose
 * children the host asks for each time it opens the group; a popup group is shown as a submenu,
 * otherwise its children are shown inline.
 */
package com.intellij.openapi.actionSystem;

public abstract class ActionGroup extends AnAction
{
	private boolean popup;

	public boolean isPopup()
	{
		return popup;
	}

	public void setPopup(boolean popup)
	{
		this.popup = popup;
	}

	public abstract AnAction[] getChildren(AnActionEvent event);

	/** A group does nothing itself when invoked; the host opens it instead. */
	public void actionPerformed(AnActionEvent event)
	{
	}
}
