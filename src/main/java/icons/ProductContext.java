/*
 * Lazily created singleton that answers the IDE integration's questions by reading other
 * singletons at call time; it holds no state beyond its own instance.
 */
package icons;

/**
 * The product as the IDE integration sees it: whether it is ready (initialized), whether a
 * project is open (see AppState), and the session with the services of its main window.
 */
public class ProductContext {
	private static ProductContext instance;


	protected ProductContext() {
	}

	/**
	 * Synchronized so two threads starting together cannot make two instances; getInstance only
	 * ever creates a plain ProductContext, never a subclass.
	 */
	public static synchronized ProductContext getInstance() {
		if (instance == null) {
			instance = new ProductContext();
		}
		return instance;
	}

	/** The session and the services the host registered with it. */
	public Workspace getWorkspace() {
		return Workspace.getInstance();
	}

	/** The open diagram editors, the active one first in line. */
	public DiagramManager getActiveDiagram() {
		return AppState.getInstance().getDiagramManager();
	}

	public boolean isProjectOpen() {
		return AppState.getInstance().isProjectOpen();
	}

	/** The product finished starting. */
	public boolean isProductReady() {
		return AppContext.getInstance().isInitialized();
	}

	/** The user's code synchronization settings. */
	public SyncSettings getSyncSettings() {
		return SyncSettings.getInstance();
	}

	/** Code and model can be kept in sync: the edition has code sync and a project is open. */
	public boolean isAutoSyncAvailable() {
		// Both conditions must hold: an edition without code sync gives false even when a project
		// is open.
		return Features.codeSyncSupport && isProjectOpen();
	}
}
