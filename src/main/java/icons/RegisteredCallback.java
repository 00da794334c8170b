/*
 * One callback method with no arguments and no result.
 */
package icons;

/**
 * Run by CallbackRegistry.runAll in registration order.
 */
public interface RegisteredCallback {
	void runCallback();
}
