package icons;

/**
 * Run by CallbackRegistry.runAll in registration order.
 */
public interface Callback {
	void runCallback();
}
