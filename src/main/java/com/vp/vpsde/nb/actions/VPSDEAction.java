/*
 * Keeps a list of sub-actions under one Swing action and lets a caller push their current enabled
 * state out to the menus. The three list methods share one lock, so adding, removing and
 * snapshotting never see a half-changed list.
 */
package com.vp.vpsde.nb.actions;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

/**
 * An action of the IDE module that owns a set of sub-actions (e.g. the teamwork commands shown in
 * its menu). After one of them has changed the project, refresh() makes the menus re-read the
 * enabled state of all of them.
 */
public abstract class VPSDEAction extends AbstractAction
{
	/**
	 * Guarded by this object's monitor; it is read only through the synchronized methods.
	 */
	private final List<Action> actions = new ArrayList<Action>();

	protected VPSDEAction(String name, Icon icon)
	{
		super(name, icon);
	}

	public synchronized void addAction(Action action)
	{
		actions.add(action);
	}

	public synchronized void removeAction(Action action)
	{
		actions.remove(action);
	}

	public synchronized Action[] getActions()
	{
		// Returns a copy of the list, so callers can iterate it while other threads add or remove
		// actions.
		return actions.toArray(new Action[actions.size()]);
	}

	/**
	 * Stores each sub-action's current enabled state, so the menu items that show it are told
	 * (through the "enabled" property) when it has changed.
	 */
	public void refresh()
	{
		// Loops over a snapshot rather than the live list, so an action added or removed during
		// the loop cannot break the iteration, and listeners run without the lock held.
		for (Action action : getActions())
		{
			// AbstractAction fires "enabled" only when the new value differs from the stored one,
			// so this matters for actions that override isEnabled to compute their state.
			action.setEnabled(action.isEnabled());
		}
	}
}
