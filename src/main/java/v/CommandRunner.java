/*
 * Runs a named command on behalf of the given session id.
 */
package v;

/**
 * A workspace that runs commands by name for a session (a tool bar button's workspace is one).
 */
public interface CommandRunner {

    void runCommand(String command, String sessionId);
}
