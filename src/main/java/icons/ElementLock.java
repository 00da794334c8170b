/*
 * Holds a lock's owner and creation time as fixed values, plus two switches, active and
 * includeChildren, that both start true. The allows method combines the owner with the active
 * switch to decide who may change what the lock covers.
 */
package icons;

/**
 * A lock configured on an element: who set it and when, and whether it also covers the elements
 * inside. A lock stays configured when it is lifted, so it can be put in force again.
 */
public class ElementLock {

	private final String user;

	private final long time;

	private boolean active = true;

	private boolean includeChildren = true;

	public ElementLock(String user) {
		// Without an explicit time, the lock is stamped with the current clock.
		this(user, System.currentTimeMillis());
	}

	public ElementLock(String user, long time) {
		this.user = user;
		this.time = time;
	}

	/** The user who set the lock. */
	public String getUser() {
		return user;
	}

	/** When the lock was set (milliseconds since 1970). */
	public long getTime() {
		return time;
	}

	/** Whether the lock is in force. */
	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	/** Whether the lock also covers the elements inside the locked one. */
	public boolean isIncludeChildren() {
		return includeChildren;
	}

	public void setIncludeChildren(boolean includeChildren) {
		this.includeChildren = includeChildren;
	}

	/** Whether the user may change what the lock covers: only the user who set an active lock. */
	public boolean allows(String user) {
		// An inactive lock allows everyone. An active lock allows only a user equal to its owner,
		// so a null user never matches and a lock with a null owner allows nobody. For an active
		// lock owned by "u1", allows("u1") is true and allows("u2") is false.
		return !active || (this.user != null && this.user.equals(user));
	}
}
