/*
 * Stand-in for the IDE platform's command processor (no registry serves the IDE API): runs a piece
 * of work as one named command (the unit the IDE's undo works in) and tells, while it runs, which
 * command is current.
 */
package com.intellij.openapi.command;

public class CommandProcessor
{
	private static final CommandProcessor INSTANCE = new CommandProcessor();

	private final ThreadLocal<String> currentName = new ThreadLocal<String>();

	public static CommandProcessor getInstance()
	{
		return INSTANCE;
	}

	/** Runs the command; a command started inside another one joins the outer command. */
	public void executeCommand(Runnable runnable, String name, Object groupId)
	{
		// groupId is never read here, whereas the IDE platform merges consecutive commands with
		// the same group id into one undo step.
		if (currentName.get() != null)
		{
			runnable.run();
			return;
		}
		currentName.set(name == null ? "" : name);
		try
		{
			runnable.run();
		}
		finally
		{
			currentName.remove();
		}
	}

	/** The name of the command running on this thread, or null outside a command. */
	public String getCurrentCommandName()
	{
		return currentName.get();
	}
}
