/*
 * Lock strategy holding a single mutable lockable flag.
 */
package icons;

/**
 * The lock strategy used unless another is set: associations are lockable unless switched off.
 */
public class DefaultLockStrategy implements LockStrategy
{
    /**
     * True until setLockable(false) is called.
     */
    private boolean lockable = true;

    public boolean isLockable()
    {
        return lockable;
    }

    public void setLockable(boolean lockable)
    {
        this.lockable = lockable;
    }
}
