/*
 * Implementations answer with one boolean query that takes no arguments.
 */
package icons;

/**
 * Decides whether associations without an explicit cascade get the "lock" cascade.
 */
public interface LockStrategy
{
    boolean isLockable();
}
