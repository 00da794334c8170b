/*
 * Acts only when a frame finishes closing, by closing the project service and then saving the
 * recent-files list.
 */
package icons;

import java.awt.Component;

class ProjectLifecycleListener implements FrameEventListener {

	final Application3 app;

	ProjectLifecycleListener(Application3 _app) {
		this.app = _app;
	}

	public void onStarted(FrameEvent event) {
	}

	public void onInitialized(FrameEvent event) {
	}

	public void onCloseFinished(FrameEvent event) {
		// Any Throwable is logged rather than rethrown, and a failure in close skips the save.
		try {
			app.projectService.close();
			app.recentFiles.save();
		}
		catch (Throwable th) {
			ErrorLogger.log(th);
		}
	}

	public void onDisposed(FrameEvent event) {
	}

	public void onComponentAttached(Component component) {
	}

	public void onComponentDetached(Component component) {
	}
}
