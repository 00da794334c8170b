/*
 * Single-method unit of work that ProgressTask.execute runs between begin and complete.
 */
package icons;

/**
 * The work of a ProgressTask. A task runs its handler from ProgressTask.execute when it does not
 * override execute itself.
 */
public interface ProgressTaskHandler {
	void execute();
}
