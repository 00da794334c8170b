package icons;

/**
 * Defines which action should occur after the user chooses to open
 * the project. Pass this to the openProject method.
 */
public abstract class ProjectOpenCallback {

    /**
     * Values passed to onChoice: OPEN when already connected, CREATE or RECONNECT after a new
     * connection.
     */
    static public final int ACTION_OPEN = 1;
    static public final int ACTION_RECONNECT = 2;
    static public final int ACTION_CREATE = 3;

    abstract public void onChoice(int chosenAction);

    /**
     * Override to append extra text to the confirmation question; null adds nothing.
     */
    public String getMessage() {
        return null;
    }
}
