/*
 * A synchronized id-to-object map plus a queue of Runnables. post adds to the queue under the
 * lock; flush takes a copy and clears the queue under the lock, then runs the copy outside it.
 */
package icons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The commands of a main window that the editor bridge reaches by id (e.g. "d23", the project
 * browser, a ModelBrowser), and the tasks posted to run once the current command is done
 * (run by flush).
 */
public class EditorCommands {

	private final Map<String, Object> commands = new HashMap<String, Object>();

	private final List<Runnable> pending = new ArrayList<Runnable>();

	public synchronized void register(String id, Object command) {
		// Registering again under the same id replaces the earlier command.
		commands.put(id, command);
	}

	/** The command registered under the id, or null. */
	public synchronized Object lookup(String id) {
		return commands.get(id);
	}

	/** Queues the task until the next flush. */
	public synchronized void post(Runnable task) {
		pending.add(task);
	}

	/** Runs the queued tasks in the order they were posted. */
	public void flush() {
		List<Runnable> tasks;
		synchronized (this) {
			// Because the tasks run outside the lock, a task may post further tasks; those wait
			// for the next flush instead of running in this one.
			tasks = new ArrayList<Runnable>(pending);
			pending.clear();
		}
		for (Runnable task : tasks) {
			task.run();
		}
	}
}
