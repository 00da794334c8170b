/*
 * A single shared facade that gives commands their model manager, generic type registry and
 * specification view manager, each made once per run. It answers open, loaded and connected
 * questions by asking the shared session, context and teamwork singletons. It passes teamwork
 * connection and state refresh requests on to those singletons.
 */
package icons;

/** The running application as its commands see it: its context and whether a model is open. */
public class ApplicationManager {
	private static final ApplicationManager instance = new ApplicationManager();

	private ApplicationManager() {
	}

	public static ApplicationManager getInstance() {
		return instance;
	}

	private final ModelManager modelManager = new ModelManager();

	private final GenericTypeRegistry genericTypeRegistry = new GenericTypeRegistry();

	/** The generic types read by imports, per element and property. */
	public GenericTypeRegistry getGenericTypeRegistry() {
		return genericTypeRegistry;
	}

	/** The manager of the session's model project. */
	public ModelManager getModelManager() {
		return modelManager;
	}

	/**
	 * Tells the session's listeners that the open state may have changed (after a model was
	 * opened or closed through the model manager).
	 */
	public void refreshState() {
		// Listeners may react whether or not the open state actually changed.
		AppState.getInstance().fireStateChanged();
	}

	/** The application's run context (modes, session and registered services). */
	public AppContext getContext() {
		return AppContext.getInstance();
	}

	/** A project is open in the session. */
	public boolean isOpen() {
		return AppState.getInstance().isProjectOpen();
	}

	/** The model of the open project is loaded. */
	public boolean isModelLoaded() {
		Project project = AppState.getInstance().getProject();
		// All three must hold: a project exists, it reports itself as opened, and it has a model
		// repository.
		return project != null && project.isOpened() && project.getModelRepository() != null;
	}

	/** Whether the teamwork client of the open project is connected to its server. */
	public boolean isTeamworkConnected() {
		DiagramContext2 context = AppContext3.getInstance() == null ? null : AppContext3.getInstance().getDiagramContext();
		// It returns false while there is no AppContext3 instance or no diagram context.
		return context != null && context.getController().isOnline();
	}

	/**
	 * Connects the teamwork client to its server (see TeamworkConnector), telling the user when it
	 * cannot; the host IDE's project shares the same server. Whether the client is connected.
	 */
	public boolean connect(com.intellij.openapi.project.Project ideProject) {
		// The connection is made through TeamworkConnector with true passed unchanged, and its
		// result is returned as is.
		return TeamworkConnector.connect(true);
	}

	private final SpecificationViewManager viewManager = new SpecificationViewManager();

	/** Opens the specifications of presented elements. */
	public SpecificationViewManager getViewManager() {
		return viewManager;
	}

	/** Runs the commands of the menus (see AppController). */
	public AppController getController() {
		return AppController.getInstance();
	}
}
