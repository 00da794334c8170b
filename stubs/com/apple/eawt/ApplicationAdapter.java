// Stand-in for Apple's macOS application API (com.apple.eawt), which no registry serves: a
// listener whose methods subclasses override as needed.
package com.apple.eawt;

public class ApplicationAdapter implements ApplicationListener {
	public void handleQuit(ApplicationEvent event) {
	}

	public void handlePreferences(ApplicationEvent event) {
	}

	public void handleOpenFile(ApplicationEvent event) {
	}

	public void handleAbout(ApplicationEvent event) {
	}
}
