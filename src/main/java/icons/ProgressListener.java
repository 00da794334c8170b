/*
 * Callback for a long task: its step count, each progress update, and its end.
 */
package icons;

/**
 * Told how a long task advances: the number of steps at the start, each step, and the end.
 */
public interface ProgressListener {
	void begin(int steps);

	void update(int minimum, int value, int maximum);

	void finish();
}
