/*
 * Stand-in for the IDE platform's insertion anchor (no registry serves the IDE API): where an
 * action goes in a group -- at either end, or before/after the action with a given id.
 */
package com.intellij.openapi.actionSystem;

public enum Anchor
{
	FIRST, LAST, BEFORE, AFTER
}
