/*
 * A process-wide singleton that hands out one DiagramController, made lazily on the first request.
 */
package icons;

/** Keeps the controllers of the IDE integration: one diagram controller for the open project. */
public final class ControllerRegistry {
	private static final ControllerRegistry instance = new ControllerRegistry();

	private DiagramController diagramController;

	private ControllerRegistry() {
	}

	public static ControllerRegistry getInstance() {
		return instance;
	}

	/** The diagram controller (made on first use). */
	public synchronized DiagramController getDiagramController() {
		// Because the method is synchronized, the null check and the assignment happen as one
		// step, so threads that ask for the controller at the same time still share a single
		// instance.
		if (diagramController == null) {
			diagramController = new DiagramController();
		}
		return diagramController;
	}
}
