// Stand-in for Apple's macOS application API (com.apple.eawt), which no registry serves and
// which current Java runtimes no longer ship: an application event from the system menu or dock.
package com.apple.eawt;

import java.util.EventObject;

public class ApplicationEvent extends EventObject {
	private final String filename;
	private boolean handled;

	public ApplicationEvent(Object source, String filename) {
		super(source);
		this.filename = filename;
	}

	/** The file to open, for open-file events. */
	public String getFilename() {
		return filename;
	}

	public boolean isHandled() {
		return handled;
	}

	/** A handled event skips the system's default action. */
	public void setHandled(boolean handled) {
		this.handled = handled;
	}
}
