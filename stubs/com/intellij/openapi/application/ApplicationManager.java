/*
 * Stand-in for the IDE platform's application accessor (no registry serves the IDE API).
 */
package com.intellij.openapi.application;

public class ApplicationManager
{
	private static final Application APPLICATION = new Application();

	public static Application getApplication()
	{
		return APPLICATION;
	}
}
