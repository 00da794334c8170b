/*
 * Stand-in for the IDE platform's data context (no registry serves the IDE API): the host answers
 * keyed look-ups such as "project" or "module" for the place where an action was invoked.
 */
package com.intellij.openapi.actionSystem;

public interface DataContext
{
	/** Returns the value the host holds under the key (see DataConstants), or null. */
	Object getData(String dataId);
}
