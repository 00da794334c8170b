/*
 * Singleton factory; each createFor call returns a new ElementDeleter bound to the given
 * component, and nothing is cached between calls.
 */
package icons;

import java.awt.Component;

/**
 * Makes the {@link ElementDeleter} for the component a deletion is started from.
 */
final class DeleterFactory {

	private static final DeleterFactory INSTANCE = new DeleterFactory();

	private DeleterFactory() {
	}

	static DeleterFactory getInstance() {
		return INSTANCE;
	}

	ElementDeleter createFor(Component component) {
		return new ElementDeleter(component);
	}
}
