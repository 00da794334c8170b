/*
 * A static helper that is never instantiated and forwards a changed object to the shared
 * notifier's "changed" event.
 */
package icons;

/**
 * Posts the change of a model item or entity to the application's change notifier (a "changed"
 * event whose new value is what changed), after its typed listeners heard of it.
 */
public final class ChangePoster {
	private ChangePoster() {
	}

	public static void post(Object changed) {
		ChangeNotifier.getInstance().notifyChanged(changed);
	}
}
