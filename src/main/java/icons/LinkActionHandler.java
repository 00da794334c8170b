/*
 * Puts two abstract hooks behind final public methods, so callers always go through open and clear
 * while subclasses supply only openLink and clearLink and cannot change the entry points.
 */
package icons;

/**
 * What a link field (e.g. the task pool chooser) does when its link is opened or cleared.
 */
public abstract class LinkActionHandler {

    /**
     * Opens the linked target.
     *
     * @return true when the target was shown
     */
    protected abstract boolean openLink();

    /** Removes the link, usually after asking the user. */
    protected abstract void clearLink();

    public final boolean open() {
        return openLink();
    }

    public final void clear() {
        clearLink();
    }
}
