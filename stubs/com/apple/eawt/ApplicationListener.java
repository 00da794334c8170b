// Stand-in for Apple's macOS application API (com.apple.eawt), which no registry serves: receives
// the application menu's quit, preferences and about items and the files the system opens.
package com.apple.eawt;

import java.util.EventListener;

/**
 * Apple's interface also declares handleOpenApplication, handleReOpenApplication and
 * handlePrintFile, which this stub lacks.
 */
public interface ApplicationListener extends EventListener {
	void handleQuit(ApplicationEvent event);

	void handlePreferences(ApplicationEvent event);

	void handleOpenFile(ApplicationEvent event);

	void handleAbout(ApplicationEvent event);
}
