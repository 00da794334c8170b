/*
 * Stand-in for the IDE platform's tool window side (no registry serves the IDE API): the edge of the
 * IDE frame where a tool window docks.
 */
package com.intellij.openapi.wm;

public final class ToolWindowAnchor
{
	public static final ToolWindowAnchor TOP = new ToolWindowAnchor("top");
	public static final ToolWindowAnchor LEFT = new ToolWindowAnchor("left");
	public static final ToolWindowAnchor BOTTOM = new ToolWindowAnchor("bottom");
	public static final ToolWindowAnchor RIGHT = new ToolWindowAnchor("right");

	private final String name;

	private ToolWindowAnchor(String name)
	{
		this.name = name;
	}

	public String toString()
	{
		return name;
	}
}
