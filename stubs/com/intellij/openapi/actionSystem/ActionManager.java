/*
 * Stand-in for the IDE platform's action registry (no registry serves the IDE API): keeps the
 * actions under their ids, so groups can place new actions before or after a known id.
 */
package com.intellij.openapi.actionSystem;

import java.util.HashMap;
import java.util.Map;

public class ActionManager
{
	private static final ActionManager INSTANCE = new ActionManager();

	private final Map<String, AnAction> actions = new HashMap<String, AnAction>();

	public static ActionManager getInstance()
	{
		return INSTANCE;
	}

	public synchronized void registerAction(String id, AnAction action)
	{
		if (actions.containsKey(id))
		{
			throw new IllegalArgumentException("Action id already registered: " + id);
		}
		actions.put(id, action);
	}

	public synchronized AnAction getAction(String id)
	{
		return actions.get(id);
	}
}
