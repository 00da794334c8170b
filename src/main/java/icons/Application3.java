/*
 * Serves one desktop window as its application object. The window's frame, title and main
 * component are set on it before start shows the frame. The open project, editability and teamwork
 * session come from the shared session and context singletons. It filters the file paths the
 * window may open. It keeps a copied selection of views and elements and a busy flag, and reports
 * changes to both through a PropertyChangeSupport.
 */
package icons;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.util.Locale;

/**
 * The application behind a desktop window: the window's frame and main component, its registry
 * of commands, the open project, the selection in the active diagram and whether the window is
 * busy or active. It decides which files it can open (project files, and with imports allowed
 * the files it can import) and whether the project may be edited and saved. Listeners hear
 * "selection" and "busy" when those change.
 */
public class Application3 {

	/**
	 * This is the property name listeners hear when setSelection runs. The old and new values are
	 * arrays of views.
	 */
	public static final String SELECTION_PROPERTY = "selection";

	/**
	 * This is the property name listeners hear when setBusy changes the flag.
	 */
	public static final String BUSY_PROPERTY = "busy";

	/** The extension of project files. */
	public static final String PROJECT_EXTENSION = ".vpp";

	/** The extensions of the files that can be imported into a project. */
	private static final String[] IMPORT_EXTENSIONS = { ".xml", ".xmi" };

	/** The files opened last, written when the window has closed. */
	final RecentProjects recentFiles;

	/** The session that holds the open project; it closes the project when the window has closed. */
	final AppState projectService = AppState.getInstance();

	/** The store that the nodes of a model read from XML are bound to (ModelFactoryImpl): the same session. */
	final AppState database = projectService;

	private final ProjectContext2 actionRegistry;

	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

	private final String title;

	private Frame frame;

	private Component mainComponent;

	private boolean busy;

	private boolean active;

	/**
	 * Never null: setSelection stores an empty array for null input, and every getter returns a
	 * copy.
	 */
	private ComponentState[] selectedViews = new ComponentState[0];

	private ModelElement2[] selectedElements = new ModelElement2[0];

	public Application3(String title) {
		this(title, new ProjectContext2());
	}

	public Application3(String title, ProjectContext2 actionRegistry) {
		this.title = title;
		this.actionRegistry = actionRegistry;
		// The recent files come from the shared context once, when the object is built.
		this.recentFiles = AppContext2.getInstance().getRecentProjects();
	}

	/** Shows the frame; runs on the event thread (see UiStarter). */
	public void start() {
		if (frame == null) {
			// setFrame must be called before start; starting without a frame fails immediately.
			throw new IllegalStateException("no frame to start");
		}
		frame.setTitle(title);
		frame.setVisible(true);
		frame.toFront();
	}

	public Frame getFrame() {
		return frame;
	}

	public void setFrame(Frame frame) {
		this.frame = frame;
	}

	/** The title of the application's dialogs. */
	public String getDialogTitle() {
		return title;
	}

	/** The component the window shows in its centre (its size is the window's preferred size). */
	public Component getMainComponent() {
		return mainComponent;
	}

	public void setMainComponent(Component mainComponent) {
		this.mainComponent = mainComponent;
	}

	/** The commands of the window by id. */
	public ProjectContext2 getActionRegistry() {
		return actionRegistry;
	}

	/** The command registered under the key, or null. */
	public ActionHandler2 getAction(String key) {
		return actionRegistry.getAction(key);
	}

	/** The open project; null while none is open. */
	public Project getProject() {
		return AppState.getInstance().getProject();
	}

	public boolean isOpen() {
		return AppState.getInstance().isProjectOpen();
	}

	/** Same as getProject: the project the application's windows work in. */
	public Project getContext() {
		return getProject();
	}

	/**
	 * Opens the diagram's frame and shows it in the window the diagram is attached to (see
	 * DiagramWindowManager.showDiagram); null before the window manager is registered.
	 */
	public ProjectFrame createPaneFor(DiagramElement3 diagram) {
		DiagramWindowManager manager = getWorkbench().getWindowManager();
		// The two flag arguments are handed on to showDiagram unchanged.
		return manager == null ? null : manager.showDiagram(diagram, true, false);
	}

	/** The workbench: the main window's controller and the window manager of its desktop. */
	public Workbench getWorkbench() {
		return Workbench.getInstance();
	}

	/** The session with the teamwork server, or null while none is open. */
	public ServerSession getServerSession() {
		return TeamworkSession.getInstance().getServerSession();
	}

	/** Whether the open project may be changed. */
	public boolean isEditable() {
		// All three conditions must hold: a project is open, the session allows editing, and the
		// context is not read-only.
		return isOpen() && AppState.getInstance().isEditable() && !AppContext.getInstance().isReadOnly();
	}

	/** Whether the open project may be saved: it is open, editable and the program is not closing. */
	public boolean canSave() {
		return isEditable() && !isShuttingDown();
	}

	public boolean isShuttingDown() {
		return AppContext.getInstance().isShuttingDown();
	}

	public synchronized boolean isBusy() {
		return busy;
	}

	public void setBusy(boolean busy) {
		boolean old;
		synchronized (this) {
			old = this.busy;
			this.busy = busy;
		}
		// The event is sent outside the lock. PropertyChangeSupport sends nothing when the flag is
		// set to the value it already had.
		changeSupport.firePropertyChange(BUSY_PROPERTY, old, busy);
	}

	/** Whether the path names a project file, or with imports true also a file that can be imported. */
	public boolean acceptsPath(String path, boolean imports) {
		if (path == null) {
			return false;
		}
		// Locale.ENGLISH keeps the case folding independent of the default locale. "Model.VPP"
		// matches ".vpp" on every system.
		String lower = path.toLowerCase(Locale.ENGLISH);
		if (lower.endsWith(PROJECT_EXTENSION)) {
			return true;
		}
		// Import extensions count only when asked for: "a.XMI" is accepted with imports true and
		// refused with imports false.
		if (imports) {
			for (String extension : IMPORT_EXTENSIONS) {
				if (lower.endsWith(extension)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Whether the file is an existing project file. */
	public boolean acceptsFile(File file) {
		// Only existing project files pass here. Importable files are refused because imports is
		// passed as false.
		return file != null && file.isFile() && acceptsPath(file.getPath(), false);
	}

	/**
	 * Whether the open project is of the type: "UML" (the only type a desktop project has) matches
	 * any open project, and with exact false the type is compared ignoring case.
	 */
	public boolean hasProjectType(boolean exact, String type) {
		if (!isOpen() || type == null) {
			return false;
		}
		// For example, "uml" matches when exact is false but not when it is true. Every other type
		// is refused whenever a project is open.
		return exact ? "UML".equals(type) : "UML".equalsIgnoreCase(type);
	}

	/** Replaces the selection: the selected views of the active diagram and their model elements. */
	public void setSelection(ComponentState[] views, ModelElement2[] elements) {
		Object[] old;
		synchronized (this) {
			old = selectedViews;
			// Both arrays are copied, so the caller may reuse its arrays. Since a new array never
			// equals the old one, an event is sent on every call.
			selectedViews = views == null ? new ComponentState[0] : views.clone();
			selectedElements = elements == null ? new ModelElement2[0] : elements.clone();
		}
		// Listeners receive only the views; the elements are read through getSelectedElements.
		changeSupport.firePropertyChange(SELECTION_PROPERTY, old, selectedViews);
	}

	public synchronized ComponentState[] getSelectedViews() {
		return selectedViews.clone();
	}

	public synchronized ModelElement2[] getSelectedElements() {
		return selectedElements.clone();
	}

	/** The window became the active one. */
	public void onWindowGainedFocus(WindowEvent event) {
		// Only the flag changes here; the event itself is not used.
		active = true;
	}

	/** The window is no longer the active one; the selection stays. */
	public void onWindowLostFocus(WindowEvent event) {
		active = false;
	}

	public boolean isActive() {
		return active;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
	}

	/** Tells the listeners of a change of the named property. */
	protected void firePropertyChange(String name, Object oldValue, Object newValue) {
		changeSupport.firePropertyChange(name, oldValue, newValue);
	}
}
