/*
 * Links the session to the IDE through one shared instance that is created lazily. It resolves the
 * active project's model file through ActiveProjectTracker, reaches the loaded model and its
 * repository through AppState, and finds source folders through the NetBeans project APIs.
 * loadProject must run first: until then getCurrentProject, getSourceRoot and refresh see no
 * folder, and getRepository throws. beginOperation and endOperation must be paired, because the
 * model stays locked until it is released.
 */
package icons;

import java.awt.Frame;
import java.io.File;

import org.netbeans.api.project.FileOwnerQuery;
import org.netbeans.api.project.ProjectUtils;
import org.netbeans.api.project.SourceGroup;
import org.netbeans.api.project.Sources;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.windows.WindowManager;

/**
 * The IDE project the modeller works with: the active IDE project's model file ("&lt;folder
 * name&gt;.vpp" in its folder, see ActiveProjectTracker), the project loaded into the session (see
 * AppState) and its source root, and the IDE's main window.
 */
public class ProjectContext implements ElementContext {
	/** JavaProjectConstants.SOURCES_TYPE_JAVA. */
	private static final String JAVA_SOURCES = "java";

	/**
	 * Created on the first getInstance call, which is guarded by the class lock.
	 */
	private static ProjectContext instance;

	/**
	 * Written by loadProject and read by getCurrentProject, both under this object's monitor, so
	 * other threads see the latest folder.
	 */
	private FileObject currentProject;

	private boolean autoFlag;

	protected ProjectContext() {
	}

	/** The loader of element specifications, readied before a project is loaded. */
	public static ModelLoader getModelLoader() {
		return ModelLoader.getInstance();
	}

	public static synchronized ProjectContext getInstance() {
		if (instance == null) {
			instance = new ProjectContext();
		}
		return instance;
	}

	/** The path of the active IDE project's model file; null without an active project. */
	public String getProjectPath() {
		File file = ActiveProjectTracker.getInstance().getProjectFile();
		return file == null ? null : file.getAbsolutePath();
	}

	/** The active IDE project's model file, or null when it does not exist yet. */
	public FileObject getProjectFile() {
		File file = ActiveProjectTracker.getInstance().getProjectFile();
		// toFileObject yields null when the file is not on disk, so a model that was never saved
		// gives null.
		return file == null ? null : FileUtil.toFileObject(FileUtil.normalizeFile(file));
	}

	/** The folder of the IDE project whose model is loaded; null before loadProject. */
	public synchronized FileObject getCurrentProject() {
		return currentProject;
	}

	/** The model project loaded into the session, or null. */
	public Project getProject() {
		return AppState.getInstance().getProject();
	}

	/** Opens diagrams of the loaded project in editors: its diagram project; null when none is loaded. */
	public DiagramProject getDiagramOpener() {
		Project project = getProject();
		return project == null ? null : project.getDiagramProject();
	}

	/** The model repository of the loaded project; fails when no project is loaded. */
	public ModelRepository getRepository() {
		ModelRepository repository = tryGetModelRepository();
		if (repository == null) {
			// Callers that can run without a loaded project use tryGetModelRepository instead.
			throw new IllegalStateException("No project is loaded.");
		}
		return repository;
	}

	public ModelRepository getModelRepository() {
		return getRepository();
	}

	/** The model repository of the loaded project, or null when none is loaded. */
	public ModelRepository tryGetModelRepository() {
		Project project = getProject();
		return project == null ? null : project.getModelRepository();
	}

	/** Makes the model elements of the loaded project. */
	public ModelRepository getModelFactory() {
		return getRepository();
	}

	/**
	 * Loads the model of the IDE project in the folder ("&lt;folder name&gt;.vpp") into the session,
	 * closing the one loaded before.
	 */
	public void loadProject(FileObject projectDirectory) {
		if (projectDirectory == null) {
			return;
		}
		AppState state = AppState.getInstance();
		// A session that is already connected is changed before the new model replaces it.
		if (state.isConnected()) {
			state.changeConnection(true, false);
		}
		File folder = FileUtil.toFile(projectDirectory);
		Project project = new Project();
		project.setName(projectDirectory.getName());
		FileObject modelFile = null;
		if (folder != null) {
			// For folder /work/shop the model file is /work/shop/shop.vpp.
			File file = new File(folder, folder.getName() + ".vpp");
			if (file.isFile()) {
				// the model saved with the IDE project before
				try {
					project.load(file);
				} catch (Exception e) {
					// A load failure is logged and shown, and the method returns without recording
					// the folder or connecting the new project.
					ErrorLogger.logException(e);
					Dialogs.showError(null, Messages.getInstance().translate("Failed to open the project\n{0}", file.getPath()));
					return;
				}
			}
			// The path is set even when the file does not exist yet, so a new model is tied to the
			// file named after the folder.
			project.setFile(file);
			modelFile = FileUtil.toFileObject(FileUtil.normalizeFile(file));
		}
		synchronized (this) {
			currentProject = projectDirectory;
		}
		// The model file passed is null when the folder is not on the local disk or the model file
		// has not been written yet.
		state.connect(modelFile, project);
	}

	/** The first Java source folder of the loaded IDE project, or its folder; null when none is loaded. */
	public File getSourceRoot() {
		FileObject directory = getCurrentProject();
		if (directory == null) {
			return null;
		}
		org.netbeans.api.project.Project ideProject = FileOwnerQuery.getOwner(directory);
		if (ideProject != null) {
			Sources sources = ProjectUtils.getSources(ideProject);
			// Java source groups are tried first and generic groups second, and the first group
			// found gives the root.
			SourceGroup[] groups = sources.getSourceGroups(JAVA_SOURCES);
			if (groups.length == 0) {
				groups = sources.getSourceGroups(Sources.TYPE_GENERIC);
			}
			if (groups.length > 0) {
				File root = FileUtil.toFile(groups[0].getRootFolder());
				if (root != null) {
					return root;
				}
			}
		}
		// Reached when there is no owner project or no group maps to a local folder; this is null
		// when the folder is not on the local disk.
		return FileUtil.toFile(directory);
	}

	/** Reads the loaded IDE project's folder again from disk. */
	public void refresh() {
		FileObject directory = getCurrentProject();
		if (directory != null) {
			directory.refresh(true);
		}
	}

	/** Blocks changes to the model while an operation (commit, update...) works on it. */
	public void beginOperation() {
		// The model stays locked until endOperation runs, so endOperation belongs in a finally
		// block.
		AppState.getInstance().setLocked(true);
	}

	public void endOperation() {
		AppState.getInstance().setLocked(false);
	}

	/** The flag dialect contexts take when they are given none (false until set). */
	public boolean getAutoFlag() {
		return autoFlag;
	}

	public void setAutoFlag(boolean autoFlag) {
		this.autoFlag = autoFlag;
	}

	public Frame getMainFrame() {
		return WindowManager.getDefault().getMainWindow();
	}
}
