package com.vp.plugin;

/**
 * Entry point of the plug-in API: gives the managers through which plug-ins and the report
 * writers reach the running program. The program installs its implementation at start-up;
 * before that, instance() fails.
 */
public abstract class ApplicationManager
{
	private static ApplicationManager instance;

	public static synchronized ApplicationManager instance()
	{
		if (instance == null)
		{
			throw new IllegalStateException("The plug-in API is not available before the program has started");
		}
		return instance;
	}

	/** Installs the program's implementation; called once at start-up. */
	public static synchronized void install(ApplicationManager manager)
	{
		instance = manager;
	}

	public abstract ViewManager getViewManager();

	public abstract ProjectManager getProjectManager();

	public abstract ModelConvertionManager getModelConvertionManager();
}
