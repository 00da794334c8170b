/*
 * Stand-in for the IDE platform's project (no registry serves the IDE API): the open IDE project
 * that the host passes in data contexts, with its name and base folder.
 */
package com.intellij.openapi.project;

public interface Project
{
	String getName();

	/** The absolute path of the project's base folder. */
	String getBasePath();
}
