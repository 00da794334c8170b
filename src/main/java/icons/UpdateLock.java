/*
 * On/off flag shared between threads, true at start. Both accessors lock the instance, so a read
 * sees the latest write.
 */
package icons;

/**
 * Whether a panel follows changes as they come; off while a task drives the panel itself.
 */
public class UpdateLock {
	private boolean enabled = true;

	public synchronized boolean isEnabled() {
		return enabled;
	}

	public synchronized void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
