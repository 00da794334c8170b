package icons;

/**
 * Something that can carry a lock ({@link ElementLock}) and that may lie inside another lockable
 * thing whose lock also covers it.
 */
public interface LockableElement {

	/** The lock set on this element itself; with activeOnly true only while it is in force. */
	ElementLock getLock(boolean activeOnly);

	/** The lockable element that holds this one, or null at the top. */
	LockableElement getParentLockableElement();
}
