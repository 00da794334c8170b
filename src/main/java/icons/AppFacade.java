/*
 * Holds one EditorWindowController, made together with the shared instance and returned by every
 * call, so all story views share it.
 */
package icons;

/**
 * The application as the story views reach it: its editor window controller.
 */
public final class AppFacade {
	private static final AppFacade instance = new AppFacade();

	private final EditorWindowController controller = new EditorWindowController();

	private AppFacade() {
	}

	public static AppFacade getInstance() {
		return instance;
	}

	public EditorWindowController getController() {
		return controller;
	}
}
