/*
 * A single shared object that holds the program-wide state of a run. It keeps the main window's
 * controller, the command line, the pending startup action and the untitled fallback project. It
 * opens projects from the command line, from dropped files and from "text/uri-list" drops, and all
 * of these end in openProject, which connects the session to the file. It also counts nested model
 * transactions and reports every change of that count through a PropertyChangeSupport.
 */
package icons;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.net.URI;
import java.util.List;

import org.openide.filesystems.FileUtil;

/**
 * The running application: whether it runs as a plug-in of another program, its user settings,
 * and the events of its life: "appStarted" once it is up, "beginUpdate" and "endUpdate" around
 * each model transaction (the value is the number of transactions open).
 */
public class Application {
	private static final Application instance = new Application();

	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
	/**
	 * The number of transactions now open. It is changed only under the object's lock and is never
	 * allowed below zero.
	 */
	private int updateDepth;
	private Controller controller;
	private String[] startupArguments = new String[0];
	private boolean projectOpenedByArguments;
	/**
	 * It is created on the first call to getCurrentProject while no project is open, and the same
	 * instance is returned on every later such call.
	 */
	private Project untitledProject;
	private TaskDataCache workspace;
	private Runnable pendingAction;
	/**
	 * These are the startup tasks that getCleanupTask hands to each new CleanupTask.
	 */
	private final TaskSource startupTasks = new TaskSource("Startup");

	private Application() {
	}

	public static Application getInstance() {
		return instance;
	}

	/** Runs inside another program (an IDE) rather than on its own. */
	public boolean isPluginMode() {
		return AppContext.getInstance().isEmbedded();
	}

	/** The main window's controller, or null until the main window has registered one. */
	public Controller getController() {
		return controller;
	}

	public void setController(Controller controller) {
		this.controller = controller;
	}

	/** The command line the program was started with (read by processStartupArguments). */
	public void setStartupArguments(String[] arguments) {
		// The array is copied so that later changes to the caller's array do not alter the
		// arguments. A null array becomes an empty one.
		startupArguments = arguments == null ? new String[0] : arguments.clone();
	}

	/** Opens the first project file named on the command line. */
	public void processStartupArguments() {
		for (String argument : startupArguments) {
			// Options (arguments starting with "-"), paths that are not existing files and files
			// that fail to open are skipped. With ["-nosplash", "a.vpp"] only a.vpp is tried.
			if (!argument.startsWith("-") && new File(argument).isFile() && openProject(argument)) {
				projectOpenedByArguments = true;
				return;
			}
		}
	}

	public boolean isProjectOpenedByArguments() {
		return projectOpenedByArguments;
	}

	/**
	 * The project the windows work on: the open project, else an untitled empty project kept
	 * until one is opened.
	 */
	public synchronized Project getCurrentProject() {
		Project open = AppState.getInstance().getProject();
		if (open != null) {
			return open;
		}
		if (untitledProject == null) {
			// It is built lazily under the lock, so two threads asking at once get the same
			// project.
			untitledProject = new Project();
		}
		return untitledProject;
	}

	public boolean hasOpenedProject() {
		return AppState.getInstance().isProjectOpen();
	}

	/**
	 * Reads the project file and makes it the open project, closing the one open before. A file
	 * that can not be read is reported and leaves the open project as it was.
	 */
	public boolean openProject(String path) {
		File file = new File(path).getAbsoluteFile();
		Project project = new Project();
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		// Only the last extension is dropped: "model.v2.vpp" is named "model.v2". A name whose
		// only dot is its first character, such as ".vpp", is kept whole.
		project.setName(dot > 0 ? name.substring(0, dot) : name);
		try {
			// The file is loaded before the session is touched. A failed load therefore returns
			// before the session's connection changes.
			project.load(file);
		} catch (IOException | LoadException e) {
			ErrorLogger.logException(e);
			Dialogs.showError(null, Messages.getInstance().translate("Failed to open the project\n{0}", path),
					Messages.getInstance().translate("Open Project"), javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}
		project.setFile(file);
		AppState state = AppState.getInstance();
		// The session's current connection goes through changeConnection before the new file is
		// connected.
		if (state.isConnected()) {
			state.changeConnection(true, false);
		}
		state.connect(FileUtil.toFileObject(FileUtil.normalizeFile(file)), project);
		return true;
	}

	/** Opens the first of the dropped files that holds a project. */
	public void openFiles(List files) {
		for (Object item : files) {
			// Items that are not File objects or not existing files are skipped. The loop stops at
			// the first project that opens.
			if (item instanceof File && ((File) item).isFile() && openProject(((File) item).getPath())) {
				return;
			}
		}
	}

	/**
	 * Opens files dropped as a "text/uri-list" text (as some desktops drop them); false when the
	 * transferable holds no such list of files.
	 */
	public boolean importTransferable(Transferable transferable) {
		for (DataFlavor flavor : transferable.getTransferDataFlavors()) {
			if (flavor.getRepresentationClass() != String.class
					|| !"text/uri-list".equals(flavor.getHumanPresentableName())) {
				continue;
			}
			List<File> files = new java.util.ArrayList<File>();
			try {
				BufferedReader reader = new BufferedReader(new StringReader((String) transferable.getTransferData(flavor)));
				for (String line = reader.readLine(); line != null; line = reader.readLine()) {
					line = line.trim();
					// Lines that are not file URIs, such as "http:" lines, are ignored. A line
					// such as "file:/home/u/a.vpp" becomes that file.
					if (line.startsWith("file:")) {
						files.add(new File(new URI(line)));
					}
				}
			} catch (Exception e) {
				ErrorLogger.logException(e);
				return false;
			}
			if (!files.isEmpty()) {
				openFiles(files);
				// It returns true once files were found, even if none of them turned out to be a
				// project.
				return true;
			}
		}
		return false;
	}

	public UserSettings getSettings() {
		return AppContext2.getInstance().getSettings();
	}

	/** Sets the action to run once the program has started (see performPendingAction). */
	public synchronized void setPendingAction(Runnable action) {
		pendingAction = action;
	}

	public synchronized boolean hasPendingAction() {
		return pendingAction != null;
	}

	/** Runs the pending action once; it is cleared before it runs. */
	public void performPendingAction() {
		Runnable action;
		// The action is taken and cleared under the lock but run outside it. Two concurrent calls
		// therefore cannot both run it, and the action may itself set a new pending action without
		// blocking.
		synchronized (this) {
			action = pendingAction;
			pendingAction = null;
		}
		if (action != null) {
			action.run();
		}
	}

	/** Brings the menus and the state of the windows up to date after startup work (see CleanupTask). */
	CleanupTask getCleanupTask() {
		return new CleanupTask(startupTasks);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
	}

	public void fireAppStarted() {
		// The context is marked initialized before the event is sent, so listeners that hear
		// "appStarted" already see the program as started.
		AppContext.getInstance().setInitialized(true);
		changeSupport.firePropertyChange("appStarted", false, true);
	}

	public void fireBeginUpdate() {
		int depth;
		synchronized (this) {
			depth = ++updateDepth;
		}
		// The event is sent outside the lock with the old and the new depth. The first begin sends
		// 0 to 1 and a nested one sends 1 to 2.
		changeSupport.firePropertyChange("beginUpdate", depth - 1, depth);
	}

	public void fireEndUpdate() {
		int depth;
		synchronized (this) {
			// An end without a matching begin leaves the count at zero instead of making it
			// negative.
			if (updateDepth > 0) {
				updateDepth--;
			}
			depth = updateDepth;
		}
		changeSupport.firePropertyChange("endUpdate", depth + 1, depth);
	}

	/**
	 * The teamwork panel the teamwork tool bars (ToolbarView) sit over: the task manager's task
	 * panel, null until a task manager has been built.
	 */
	public TaskDataCache getWorkspace() {
		return workspace;
	}

	public void setWorkspace(TaskDataCache workspace) {
		this.workspace = workspace;
	}
}
