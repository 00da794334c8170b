// Stand-in for Apple's macOS application API (com.apple.eawt), which no registry serves. It maps
// the application menu onto java.awt.Desktop, which current runtimes provide on every platform
// that supports it.
package com.apple.eawt;

import java.awt.Desktop;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the application listeners and, where java.awt.Desktop supports them, routes the system's
 * about, preferences, quit and open-file requests to them as ApplicationEvents.
 */
public class Application {
	private static Application application;
	private final List<ApplicationListener> listeners = new CopyOnWriteArrayList<ApplicationListener>();

	public static synchronized Application getApplication() {
		if (application == null) {
			application = new Application();
		}
		return application;
	}

	private Application() {
		if (!Desktop.isDesktopSupported()) {
			return;
		}
		Desktop desktop = Desktop.getDesktop();
		if (desktop.isSupported(Desktop.Action.APP_ABOUT)) {
			// Desktop shows this handler instead of the system's About box, and isHandled is never
			// read here, unlike Apple's API, where an About event that no listener marks handled
			// still shows the default box.
			desktop.setAboutHandler(e -> {
				ApplicationEvent event = new ApplicationEvent(this, null);
				for (ApplicationListener l : listeners) {
					l.handleAbout(event);
				}
			});
		}
		if (desktop.isSupported(Desktop.Action.APP_QUIT_HANDLER)) {
			desktop.setQuitHandler((e, response) -> {
				ApplicationEvent event = new ApplicationEvent(this, null);
				for (ApplicationListener l : listeners) {
					l.handleQuit(event);
				}
				if (event.isHandled()) {
					response.cancelQuit();
				}
				else {
					response.performQuit();
				}
			});
		}
		if (desktop.isSupported(Desktop.Action.APP_OPEN_FILE)) {
			desktop.setOpenFileHandler(e -> {
				for (java.io.File file : e.getFiles()) {
					ApplicationEvent event = new ApplicationEvent(this, file.getPath());
					for (ApplicationListener l : listeners) {
						l.handleOpenFile(event);
					}
				}
			});
		}
	}

	/** Shows the Preferences item; choosing it sends handlePreferences to the listeners. */
	public void setEnabledPreferencesMenu(boolean enabled) {
		if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.APP_PREFERENCES)) {
			Desktop.getDesktop().setPreferencesHandler(!enabled ? null : e -> {
				ApplicationEvent event = new ApplicationEvent(this, null);
				for (ApplicationListener l : listeners) {
					l.handlePreferences(event);
				}
			});
		}
	}

	public void addApplicationListener(ApplicationListener listener) {
		listeners.add(listener);
	}
}
