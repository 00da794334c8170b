/*
 * Keeps a model project for one user of the model: either a project this manager loaded itself or,
 * when it has none, the session's project from AppState, which all lookups fall back to. Opening
 * for an IDE project takes two steps: openModel reads the file on the calling thread and parks the
 * result in pending, then the whenLoaded callback on the Swing event thread must call
 * completeOpen, which takes that project and connects it to the session. closeModel changes the
 * session connection, while close releases only a project that is not the session's. The
 * interactive and read-only flags are only stored and reported here.
 */
package icons;

import java.io.File;
import java.io.IOException;
import javax.swing.SwingUtilities;

/**
 * Manages the model project of a session or of a preview: loads it from its file, opens it as
 * the session's project for an IDE project, finds its diagrams and shapes by id, and closes it.
 * A manager made for a preview (not interactive, read-only) only loads and reads.
 */
public class ModelManager {
	private final boolean interactive;
	private final boolean readOnly;
	private Project project;
	private File projectFile;
	/**
	 * The project read by openModel and not yet handed over by completeOpen. It is guarded by this
	 * object's monitor because the two methods run on different threads.
	 */
	private Project pending;

	/** A manager of the session's project. */
	public ModelManager() {
		this(true, false);
	}

	public ModelManager(boolean interactive, boolean readOnly) {
		this.interactive = interactive;
		this.readOnly = readOnly;
	}

	public boolean isInteractive() {
		return interactive;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	/** Loads the project from the file; it becomes the managed project. */
	public void load(File file) throws IOException, LoadException {
		Project loaded = new Project();
		loaded.load(file);
		// The fields are set only after the load returns, so a failed load leaves the previous
		// project and file in place.
		project = loaded;
		projectFile = file;
	}

	/** The managed project, or the session's project when this manager loaded none. */
	public Project getProject() {
		return project != null ? project : AppState.getInstance().getProject();
	}

	public File getProjectFile() {
		// A file set by load or completeOpen wins; otherwise the file recorded on the current
		// project is used, which may be the session's project.
		if (projectFile != null) {
			return projectFile;
		}
		Project current = getProject();
		return current == null ? null : current.getFile();
	}

	public String getProjectName() {
		Project current = getProject();
		return current == null ? null : current.getProjectName();
	}

	/** The managed or session project of the name, or null. */
	public Project findProject(String name) {
		if (name == null) {
			return null;
		}
		// The managed project is checked first, so when both projects share the name the managed
		// one is returned.
		if (project != null && name.equals(project.getProjectName())) {
			return project;
		}
		Project session = AppState.getInstance().getProject();
		return session != null && name.equals(session.getProjectName()) ? session : null;
	}

	/** The project the diagram belongs to, or null. */
	public Project findProjectOfDiagram(DiagramElement3 diagram) {
		DiagramProject diagrams = diagram == null ? null : diagram.getProject();
		return diagrams == null ? null : diagrams.getProject();
	}

	/** The project of the diagram the shape is on, or null. */
	public Project findProjectOfComponent(ComponentState component) {
		return component == null ? null : findProjectOfDiagram(component.getDiagram());
	}

	/** The project whose repository holds the element, or null. */
	public Project findProjectOfElement(ModelElement2 element) {
		ModelRepository repository = element == null ? null : element.getModelRepository();
		return repository == null ? null : repository.getProject();
	}

	/** The diagram of the id in the project, or null. */
	public DiagramElement3 findDiagram(Project in, String id) {
		DiagramProject diagrams = in == null ? null : in.getDiagramProject();
		return diagrams == null || id == null ? null : diagrams.findDiagram(id);
	}

	/** The shape of the id on a diagram of the project, or null. */
	public ComponentState findComponent(Project in, String id) {
		DiagramProject diagrams = in == null ? null : in.getDiagramProject();
		return diagrams == null || id == null ? null : diagrams.findComponent(id);
	}

	/**
	 * Loads the model file of the IDE project (a new model when the file does not exist yet) and
	 * runs whenLoaded on the event thread; whenLoaded calls {@link #completeOpen()}.
	 */
	public void openModel(com.intellij.openapi.project.Project ideProject, Runnable whenLoaded) throws IOException, LoadException {
		String path = ProjectPaths.getInstance().getProjectPath(ideProject);
		Project opening = new Project();
		// With no path, the project stays unloaded and has no file. A path to a missing file is
		// only recorded, so the model starts empty with that file set.
		if (path != null) {
			File file = new File(path);
			if (file.isFile()) {
				opening.load(file);
			} else {
				opening.setFile(file);
			}
		}
		// Only the hand-off is synchronized; the loading above runs unlocked. A second openModel
		// before completeOpen replaces the earlier pending project.
		synchronized (this) {
			pending = opening;
		}
		if (whenLoaded != null) {
			// The callback is queued rather than run directly, so the project becomes the
			// session's on the event thread. Without whenLoaded, nothing here calls completeOpen
			// and the project stays pending.
			SwingUtilities.invokeLater(whenLoaded);
		}
	}

	/** Makes the project loaded by {@link #openModel} the session's project. */
	public void completeOpen() {
		Project opened;
		// Taking and clearing pending in one step means a second completeOpen finds null and does
		// nothing.
		synchronized (this) {
			opened = pending;
			pending = null;
		}
		if (opened != null) {
			project = opened;
			projectFile = opened.getFile();
			AppState.getInstance().connect(null, opened);
		}
	}

	/** Closes the session's project opened for the IDE project. */
	public void closeModel(com.intellij.openapi.project.Project ideProject) {
		// The IDE project argument is not read. Only the session's connection is changed and this
		// manager's fields are cleared; the project is not closed here, and later lookups fall
		// back to the session's project.
		AppState.getInstance().changeConnection(true, false);
		project = null;
		projectFile = null;
	}

	/** Closes the managed project (a preview's own project, not the session's). */
	public void close() {
		// A project that is also the session's is only forgotten, not closed; a project held by
		// this manager alone is closed.
		if (project != null && project != AppState.getInstance().getProject()) {
			project.close();
		}
		project = null;
		projectFile = null;
	}
}
