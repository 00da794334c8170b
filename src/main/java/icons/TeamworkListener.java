package icons;

/**
 * Told when the teamwork state of the open project changes (connected or disconnected, after a
 * commit or update): execute runs after each change.
 */
public interface TeamworkListener extends Callback2 {
}
