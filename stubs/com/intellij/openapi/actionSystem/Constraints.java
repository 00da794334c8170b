/*
 * Stand-in for the IDE platform's insertion constraints (no registry serves the IDE API): an anchor
 * and, for BEFORE/AFTER, the id (see ActionManager) of the action to place relative to.
 */
package com.intellij.openapi.actionSystem;

public class Constraints
{
	public static final Constraints FIRST = new Constraints(Anchor.FIRST, null);
	public static final Constraints LAST = new Constraints(Anchor.LAST, null);

	public final Anchor anchor;
	public final String relativeToActionId;

	public Constraints(Anchor anchor, String relativeToActionId)
	{
		this.anchor = anchor;
		this.relativeToActionId = relativeToActionId;
	}
}
