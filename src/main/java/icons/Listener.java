/*
 * A single callback with no arguments and no result, run on timeout.
 */
package icons;

/**
 * Run when a command sent to the external agent gets no answer in time.
 */
public interface Listener {
	void run();
}
