/*
 * One lazily made instance holds the session state. Flags and references change under the
 * instance's lock, while events and calls out (opening or closing projects, refreshing the toolbar
 * action) happen after the lock is released. The usual order is start, connect to a file's
 * project, work with it while isProjectOpen and isEditable allow, then changeConnection or close,
 * stop and release. connect starts the modeller itself, and stop can disconnect first.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.IOException;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;

import com.vp.vpsde.nb.actions.VPSDEAction;

/**
 * The state of the modelling session inside the IDE: whether the modeller is started, whether it
 * is connected to a project (and to which project file), and whether that project can be edited.
 * Listeners hear "started", "connected", "locked" and the names passed to fireModelNameChanged.
 */
public class AppState {
	private static AppState instance;

	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
	private boolean started;
	private boolean connected;
	private boolean locked;
	private FileObject openFile;
	private Project project;
	private VPSDEAction action;
	private final DiagramManager diagramManager = new DiagramManager();
	private final ProjectSaver projectSaver = new ProjectSaver();

	protected AppState() {
	}

	/**
	 * Synchronized so that two threads asking first cannot make two instances.
	 */
	public static synchronized AppState getInstance() {
		if (instance == null) {
			instance = new AppState();
		}
		return instance;
	}

	/** The application's controller (see ApplicationController). */
	public ApplicationController getController() {
		return ApplicationController.getInstance();
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
	}

	/** Tells the listeners that the named part of the model (e.g. "documentationPane") changed. */
	public void fireModelNameChanged(String name) {
		// With null as the old value the event always fires, even when the same name is sent
		// again.
		changeSupport.firePropertyChange(name, null, name);
	}

	/** Tells the listeners ("projectOpen", new value: whether a project is open) and the toolbar action to refresh. */
	public void fireStateChanged() {
		// The null old value makes this event fire every time, whether or not the open state
		// changed.
		changeSupport.firePropertyChange("projectOpen", null, Boolean.valueOf(isProjectOpen()));
		refreshAction();
	}

	// ------------------------------------------------------------------ modeller

	public synchronized boolean isStarted() {
		return started;
	}

	public synchronized boolean canStart() {
		return !started;
	}

	public void start() {
		// Checked and set under the lock, so when two threads call start together only one fires
		// "started".
		synchronized (this) {
			if (started) {
				return;
			}
			started = true;
		}
		changeSupport.firePropertyChange("started", false, true);
	}

	/**
	 * Stops the modeller; with disconnect the open project is closed first (see changeConnection).
	 */
	public void stop(boolean disconnect, boolean save) {
		// The project is closed before the started flag is looked at, so stop(true, …) closes it
		// even when the modeller was never started; with save and unsaved changes the project
		// stays open while the modeller still stops.
		if (disconnect) {
			changeConnection(true, save);
		}
		synchronized (this) {
			if (!started) {
				return;
			}
			started = false;
		}
		changeSupport.firePropertyChange("started", true, false);
	}

	/** Lets go of what the stopped modeller kept: the project file and the registered action. */
	public synchronized void release() {
		// While started nothing is dropped, so release has effect only after stop.
		if (!started) {
			openFile = null;
			action = null;
		}
	}

	/** The IDE action that shows the open/close state; refreshed when the connection changes. */
	public synchronized void setAction(VPSDEAction action) {
		this.action = action;
	}

	// ---------------------------------------------------------------- connection

	public synchronized boolean isConnected() {
		return connected;
	}

	/** The modelling client is open: started and connected to a project. */
	public synchronized boolean isClientOpen() {
		return started && connected;
	}

	/** A session with a teamwork server is open (never, while no server can be reached). */
	public boolean isServerOpen() {
		return TeamworkSession.getInstance().isLoggedIn() || TeamworkService.getInstance().isLoggedIn();
	}

	public synchronized boolean canConnect() {
		return !connected;
	}

	/**
	 * Connects to the project of the file: the given project, or a new one for the file, is opened
	 * and becomes the session's project. Starts the modeller if needed.
	 */
	public void connect(FileObject file, Project toOpen) {
		if (!isStarted()) {
			start();
		}
		// The project is made for the file before the lock is taken; if a connection already
		// exists, it is thrown away unopened and the current project stays.
		Project opened = toOpen != null ? toOpen : new Project();
		if (toOpen == null && file != null) {
			File path = FileUtil.toFile(file);
			// toFile gives null when the file object has no local file; the project then has a
			// name but no file.
			if (path != null) {
				opened.setFile(path);
			}
			opened.setName(file.getName());
		}
		synchronized (this) {
			if (connected) {
				return;
			}
			project = opened;
			openFile = file;
			connected = true;
		}
		// Opening happens outside the lock, after the state already says connected; listeners hear
		// "connected" only once it is open.
		opened.open();
		// Only projects backed by a file join the recent list, as absolute paths.
		if (opened.getFile() != null) {
			AppContext2.getInstance().getRecentProjects().add(opened.getFile().getAbsolutePath());
		}
		changeSupport.firePropertyChange("connected", false, true);
		refreshAction();
	}

	private void refreshAction() {
		VPSDEAction current;
		synchronized (this) {
			// The action is read under the lock and refreshed after it is released, so refresh
			// runs without holding the state's lock.
			current = action;
		}
		if (current != null) {
			current.refresh();
		}
	}

	/**
	 * Closes the session's project and drops the connection, whether or not it has unsaved changes
	 * (for when the program's window has closed and the changes were dealt with before).
	 */
	public void close() {
		// save is false, so unsaved changes never keep the project open here.
		changeConnection(true, false);
	}

	/**
	 * With disconnect, closes the session's project and drops the connection. With save the
	 * project is closed only when it has no unsaved changes (they must be saved first).
	 */
	public void changeConnection(boolean disconnect, boolean save) {
		// Without disconnect nothing happens at all; save alone has no effect.
		if (!disconnect) {
			return;
		}
		Project closing;
		synchronized (this) {
			if (!connected) {
				return;
			}
			closing = project;
			// Example: changeConnection(true, true) on a dirty project logs a warning and returns
			// with everything still connected and no event fired.
			if (save && closing != null && closing.isDirty()) {
				ErrorLogger.warn("Project " + closing.getName() + " has unsaved changes; it stays open.");
				return;
			}
			// The fields are cleared before anything is closed, so while closing the state already
			// reads as disconnected.
			project = null;
			openFile = null;
			connected = false;
		}
		// Diagram editors are closed before the project they show.
		diagramManager.closeAll();
		if (closing != null) {
			closing.close();
		}
		changeSupport.firePropertyChange("connected", true, false);
		refreshAction();
	}

	public synchronized FileObject getOpenFile() {
		return openFile;
	}

	public FileObject getActiveFile() {
		return getOpenFile();
	}

	public FileObject getProjectFile() {
		return getOpenFile();
	}

	/** The modeller's main window as the host registered it with the session (see Workspace). */
	public Workspace.MainWindow getMainWindow() {
		return Workspace.getInstance().getMainWindow();
	}

	/** Saves the open model project (see ProjectSaver). */
	public ProjectSaver getProjectSaver() {
		return projectSaver;
	}

	/** Saves the open model project into the model file of an IDE project. */
	public class ProjectSaver {
		/**
		 * Writes the open project to the model file of the IDE project ("&lt;folder&gt;.vpp" in
		 * its folder, see ProjectPaths), or to its own file when the IDE project has no folder. A
		 * failure is reported; without an open project nothing is written.
		 */
		public void save(com.intellij.openapi.project.Project ideProject) {
			// getProject is the enclosing AppState's, so each ProjectSaver works on the project of
			// its own instance.
			Project project = getProject();
			if (project == null) {
				return;
			}
			String path = ProjectPaths.getInstance().getProjectPath(ideProject);
			// The IDE project's model path wins and the project's own file is the fallback; with
			// neither, nothing is written and nothing is reported.
			File file = path != null ? new File(path) : project.getFile();
			if (file == null) {
				return;
			}
			try {
				project.save(file);
			} catch (IOException e) {
				ErrorLogger.logException(e);
				Dialogs.showError(null, Messages.getInstance().translate("Failed to save the project\n{0}", file.getPath()));
			}
		}
	}

	/** The settings that hold for the whole session (the user's settings). */
	public UserSettings getSettings() {
		return AppContext2.getInstance().getSettings();
	}

	/** The open diagram editors. */
	public DiagramManager getDiagramManager() {
		return diagramManager;
	}

	public synchronized Project getProject() {
		return project;
	}

	// ------------------------------------------------------------------- project

	public synchronized boolean isProjectOpen() {
		// Connected alone is not enough: the project must exist and report itself opened, which
		// connect brings about only after setting connected.
		return connected && project != null && project.isOpened();
	}

	public boolean isProjectOpened() {
		return isProjectOpen();
	}

	public boolean isProjectAvailable() {
		return isProjectOpen();
	}

	public boolean isModelOpen() {
		return isProjectOpen();
	}

	/** The modeller is started and a project is open. */
	public synchronized boolean isReady() {
		// Needs the modeller started too; isProjectOpen alone does not check that.
		return started && isProjectOpen();
	}

	/** A project is open and the edition can edit models. */
	public boolean isModelingAvailable() {
		// Not synchronized itself; isProjectOpen takes the lock for its own reads.
		return isProjectOpen() && Features.editingEnabled;
	}

	/** The open project can be changed: modelling is available, it is not read-only nor locked. */
	public synchronized boolean isEditable() {
		// project cannot be null here: isModelingAvailable is true only when isProjectOpen found
		// it set, and the held lock keeps changeConnection from clearing it in between.
		return isModelingAvailable() && !project.isReadOnlyProject() && !locked;
	}

	/** Changes are blocked while another operation (a commit, an update) works on the project. */
	public synchronized boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean value) {
		boolean old;
		synchronized (this) {
			old = locked;
			// The old value is kept so the event fires only on a real change: setLocked(true)
			// twice fires "locked" once.
			locked = value;
		}
		changeSupport.firePropertyChange("locked", old, value);
	}
}
