/*
 * Stand-in for the IDE platform's plain action group (no registry serves the IDE API): holds its
 * children in order, with separators, and inserts new ones at either end or before/after the
 * child registered (in ActionManager) under a given id.
 */
package com.intellij.openapi.actionSystem;

import java.util.ArrayList;
import java.util.List;

public class DefaultActionGroup extends ActionGroup
{
	private final List<AnAction> children = new ArrayList<AnAction>();

	public synchronized void add(AnAction action)
	{
		add(action, Constraints.LAST);
	}

	/**
	 * Inserts the action as the constraints say. BEFORE/AFTER an id that names no child of this
	 * group appends at the end.
	 */
	public synchronized void add(AnAction action, Constraints constraints)
	{
		if (action == this)
		{
			throw new IllegalArgumentException("A group cannot contain itself");
		}
		switch (constraints.anchor)
		{
			case FIRST:
				children.add(0, action);
				return;
			case BEFORE:
			case AFTER:
				AnAction relative = ActionManager.getInstance().getAction(constraints.relativeToActionId);
				int index = relative == null ? -1 : children.indexOf(relative);
				if (index >= 0)
				{
					children.add(constraints.anchor == Anchor.BEFORE ? index : index + 1, action);
					return;
				}
				children.add(action);
				return;
			default:
				children.add(action);
		}
	}

	public synchronized void addSeparator()
	{
		children.add(Separator.getInstance());
	}

	public synchronized void remove(AnAction action)
	{
		children.remove(action);
	}

	public synchronized AnAction[] getChildren(AnActionEvent event)
	{
		return children.toArray(new AnAction[children.size()]);
	}
}
