/*
 * Holds the plug-in API's single ApplicationManager in a static field. install sets it directly,
 * and instance() falls back to a ServiceLoader lookup. All three static methods are synchronized,
 * so lookup and install do not race.
 */
package com.vp.plugin;

import java.util.ServiceLoader;

/**
 * Entry point of the plug-in API: gives the managers through which plug-ins and the report
 * writers reach the running program. The program installs its implementation at start-up; when
 * none was installed, the first call of instance() installs the implementation the program names
 * as service provider (META-INF/services), and fails when there is none.
 */
public abstract class ApplicationManager
{
	private static ApplicationManager instance;

	public static synchronized ApplicationManager instance()
	{
		if (instance == null)
		{
			// The first provider found through ServiceLoader is used; when there is none, the
			// field stays null and the check below throws.
			instance = ServiceLoader.load(ApplicationManager.class).findFirst().orElse(null);
		}
		if (instance == null)
		{
			// The exception is raised on every call until an instance is found or installed, so
			// callers must not reach the API before start-up.
			throw new IllegalStateException("The plug-in API is not available before the program has started");
		}
		return instance;
	}

	/** Installs the program's implementation; called once at start-up. */
	public static synchronized void install(ApplicationManager manager)
	{
		// Replaces any earlier instance; passing null clears it, and the next instance() call
		// looks up a provider again.
		instance = manager;
	}

	/** Whether an implementation is installed. */
	public static synchronized boolean isInstalled()
	{
		return instance != null;
	}

	public abstract ViewManager getViewManager();

	public abstract ProjectManager getProjectManager();

	public abstract ModelConvertionManager getModelConvertionManager();

	public abstract ReportManager getReportManager();
}
