/*
 * Static helper that reinitializes a ComponentNode and then asks its component factory to refresh;
 * a node without a factory is only reinitialized.
 */
package icons;

/**
 * Makes a wireframe component show its model again after the model was loaded or changed (such
 * as by a teamwork update).
 */
final class ComponentRefresher {
	private ComponentRefresher() {
	}

	/** Drops the component's state pieces so they are made again from the model, and shows it again. */
	static void refresh(ComponentNode node) {
		node.initialize();
		ComponentFactory2 factory = node.getComponentFactory();
		if (factory != null) {
			factory.refresh();
		}
	}
}
