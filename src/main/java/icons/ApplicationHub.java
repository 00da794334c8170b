/*
 * A single shared holder of the controller that browser pages use to reach the views. It hands out
 * a DiagramCreationController when none has been set.
 */
package icons;

/**
 * Holds the controller that the browser pages reach the application's views through. Until the
 * application registers another, the controller creates new diagrams in the open project (see
 * DiagramCreationController).
 */
public class ApplicationHub {
	private static final ApplicationHub instance = new ApplicationHub();

	private ProjectViewApi controller;

	private ApplicationHub() {
	}

	public static ApplicationHub getInstance() {
		return instance;
	}

	public synchronized void setController(ProjectViewApi controller) {
		this.controller = controller;
	}

	public synchronized ProjectViewApi getController() {
		if (controller == null) {
			// The default is made under the lock, so it is created at most once until
			// setController(null) clears it again.
			controller = new DiagramCreationController();
		}
		return controller;
	}
}
