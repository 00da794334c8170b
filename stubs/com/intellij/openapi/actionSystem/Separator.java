/*
 * Stand-in for the IDE platform's menu separator (no registry serves the IDE API): a shared
 * do-nothing action that the host draws as a separator line.
 */
package com.intellij.openapi.actionSystem;

public class Separator extends AnAction
{
	private static final Separator INSTANCE = new Separator();

	public static Separator getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Does nothing here, unlike the IDE platform's Separator, which throws
	 * UnsupportedOperationException.
	 */
	public void actionPerformed(AnActionEvent event)
	{
		// a separator line is never invoked
	}

	public String toString()
	{
		return "-";
	}
}
