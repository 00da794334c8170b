package icons;

import java.util.ArrayList;

public class CallbackRegistry {
	private static ArrayList callbacks = new ArrayList();

	public static void register(Callback callback) {
		callbacks.add(callback);
	}

	public static void unregister(Callback callback) {
		callbacks.remove(callback);
	}

	public static void runAll() {
		// Iterates a snapshot so callbacks may register or unregister during runAll.
		Callback[] current = (Callback[]) callbacks.toArray(new Callback[callbacks.size()]);
		for (int i = 0; i < current.length; i++) {
			Callback callback = current[i];
			callback.runCallback();
		}
	}
}
