/*
 * Holds one process-wide report service in a static field that install sets and any instance
 * reads, and reaches the project manager through the application singleton.
 */
package icons;

import com.vp.plugin.ApplicationManager;
import com.vp.plugin.ProjectManager;

/**
 * What the plug-in report manager works through: the report service of the main window (which
 * installs itself when it is made) and the plug-in project manager (which gives the open project).
 */
public class ReportFacade {

	/**
	 * Shared by all instances; each install replaces the previous service.
	 */
	private static ReportService installed;

	/** Makes the service the one the report manager uses (the main window's, at its start). */
	public static synchronized void install(ReportService service) {
		installed = service;
	}

	/** The installed service; there is none before a main window is made. */
	public synchronized ReportService getReportService() {
		if (installed == null) {
			// Callers get an IllegalStateException before any install, never null.
			throw new IllegalStateException("No main window serves reports");
		}
		return installed;
	}

	public ProjectManager getProjectManager() {
		return ApplicationManager.instance().getProjectManager();
	}
}
