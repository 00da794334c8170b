/*
 * The main window's services to the rest of the program, gathered in one interface that the main
 * window implements and then registers as the program's controller. Most methods are abstract and
 * belong to the implementation. Three defaults work without it: refreshView repaints every window
 * that is on screen, and loadThumbnail and getImageManager wrap a diagram in a new picture source
 * or manager on each call. Nothing is cached between these calls.
 */
package icons;

import java.awt.Component;

import com.jidesoft.docking.DockingManager;

/**
 * What the main window does for the rest of the program: opening and selecting elements, creating
 * editors and canvas windows, and taking over the docking manager. The main window implements it
 * and registers itself with {@link Application#setController(Controller)}.
 */
public interface Controller {
	/** Shows the package that holds the element (a user story) in the model tree; with open, opens it too. */
	void selectPackage(ModelElement2 story, boolean open);

	/** Opens the use case in the use case editor (its details and flow of events). */
	void openUseCase(UseCase useCase);

	/** Opens the diagram of the element (such as a profile's diagram); with create, makes it when there is none. */
	void openDiagram(ModelElement2 element, boolean create);

	/** Shows the change history of the project's elements with the given ids. */
	void showHistory(Component parent, Project project, String[] elementIds);

	/** A new canvas window to show a diagram in, or null when none can be opened. */
	FullScreenCapable createCanvasWindow();

	/**
	 * Shows the extension points; the implementation decides how.
	 */
	void showExtensionPoints();

	/**
	 * Generates a REST API; the given component is the parent for any window the implementation
	 * opens.
	 */
	void generateRestApi(Component parent);

	/** Applies the program's docking settings to the given manager (e.g. after full screen). */
	void configure(DockingManager manager);

	/** Opens and selects in the editor what the request names (such as a scenario). */
	void select(SelectionRequest request);

	/**
	 * A new detail view of the user story, shown inside the given parent panel; its edits go
	 * through the callbacks (of the story board or sprint that shows the story).
	 */
	javax.swing.JComponent createView(Component parent, UserStory story, EditorCallbacks callbacks);

	/** Makes the given docking manager the one the program's frames are docked in. */
	void attachDockingManager(DockingManager manager);

	/** Redraws the program's windows (after a change of how they look, such as a colour). */
	default void refreshView() {
		// Window.getWindows returns every window the application has made, including hidden ones,
		// so the isShowing check limits the repaint to windows that are on screen.
		for (java.awt.Window window : java.awt.Window.getWindows()) {
			if (window.isShowing()) {
				// repaint only queues a redraw on the event thread, so a caller off that thread is
				// not blocked.
				window.repaint();
			}
		}
	}

	/**
	 * The source of preview pictures of the diagram, or null when there is no diagram; an empty
	 * diagram (no views) gets one only with create.
	 */
	default ThumbnailSource loadThumbnail(DiagramElement3 diagram, boolean create) {
		// A null diagram always gives null. A diagram with views always gets a source. A diagram
		// whose getComponents() has length 0 gets null when create is false and a new source when
		// create is true.
		if (diagram == null || (!create && diagram.getComponents().length == 0)) {
			return null;
		}
		// A new source is made on every call, so two calls for the same diagram give two separate
		// objects.
		return new ThumbnailSource(diagram);
	}

	/** The maker of preview pictures of the diagram (such as sub-diagram tiles), or null for none. */
	default DiagramImageManager getImageManager(DiagramElement3 diagram) {
		// A new manager is made on every call; nothing is shared between calls for the same
		// diagram.
		return diagram == null ? null : new DiagramImageManager(diagram);
	}
}
