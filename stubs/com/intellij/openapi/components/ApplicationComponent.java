/*
 * Stand-in for the IDE platform's application component (no registry serves the IDE API): a
 * plug-in class that the host makes once when it loads the plug-in, initializes, and disposes
 * when the IDE closes.
 */
package com.intellij.openapi.components;

public interface ApplicationComponent
{
	/** The name the host keeps the component under. */
	String getComponentName();

	/** Called by the host once the component is made. */
	void initComponent();

	/** Called by the host when the IDE closes. */
	void disposeComponent();
}
