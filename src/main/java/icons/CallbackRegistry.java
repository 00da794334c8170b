/*
 * Keeps one global list of callbacks. runAll calls each one, in the order they were registered, on
 * a copy of the list, so a callback may register or unregister others while it runs.
 */
package icons;

import java.util.ArrayList;

public class CallbackRegistry {
	private static ArrayList callbacks = new ArrayList();

	public static void register(RegisteredCallback callback) {
		callbacks.add(callback);
	}

	public static void unregister(RegisteredCallback callback) {
		callbacks.remove(callback);
	}

	public static void runAll() {
		RegisteredCallback[] current = (RegisteredCallback[]) callbacks.toArray(new RegisteredCallback[callbacks.size()]);
		for (int i = 0; i < current.length; i++) {
			RegisteredCallback callback = current[i];
			callback.runCallback();
		}
	}
}
