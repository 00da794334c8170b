/*
 * An immutable holder of a session id; Object's identity equality applies, so two sessions with
 * the same id are not equal.
 */
package v;

/**
 * A working session on a workspace, known by its id: the commands a tool bar button runs are run
 * for the session of the button.
 */
public class Session {

    private final String id;

    public Session(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
