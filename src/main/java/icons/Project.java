package icons;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * An open project: its model repository, name, id and file, whether it has unsaved changes, and
 * the listeners that hear about it.
 */
public class Project implements ProjectModel {

	/** The member of a project file that holds the file store. */
	private static final String FILES_MEMBER = "files";

	private final ModelRepository repository;

	private ModelRoot rootModel;

	private final FileStore fileStore = new FileStore();

	private final List<ProjectAdapter> listeners = new ArrayList<ProjectAdapter>();

	private final String id;

	private String name;

	private File file;

	private boolean dirty;

	private boolean updating;

	private boolean opened;

	private boolean disposed;

	private boolean readOnly;

	/** '\0' for plain texts, '\u0001' for formatted texts. */
	private char textFormat = '\0';

	/** 0 for plain documentation, 1 for HTML documentation. */
	private int documentationMode;

	private Project parentProject;

	public Project() {
		this.repository = new ModelRepository(this);
		this.id = UUID.randomUUID().toString();
		this.name = "untitled";
	}

	public ModelRepository getModelRepository() {
		return repository;
	}

	public ModelRepository getRepository() {
		return repository;
	}

	public Project getProject() {
		return this;
	}

	/** The model repository (the project's model). */
	public ModelRepository getModel() {
		return repository;
	}

	/** The diagrams of the project. */
	public DiagramProject getDiagramProject() {
		return repository.getDiagramProject();
	}

	public DiagramProject getDiagram() {
		return getDiagramProject();
	}

	/** The project this one is a part of (a referenced project's parent), or null. */
	public Project getParentProject() {
		return parentProject;
	}

	public void setParentProject(Project parentProject) {
		this.parentProject = parentProject;
	}

	/** '\0' when texts are plain, '\u0001' when they are formatted. */
	public char getTextFormat() {
		return textFormat;
	}

	public void setTextFormat(char textFormat) {
		this.textFormat = textFormat;
	}

	/** 1 when documentation is edited as HTML, 0 when as plain text. */
	public int getDocumentationMode() {
		return documentationMode;
	}

	public void setDocumentationMode(int documentationMode) {
		this.documentationMode = documentationMode;
	}

	/** Tells the listeners to show the project again. */
	public void refresh() {
		fireChanged();
	}

	public void refreshViews() {
		refresh();
	}

	/** The files that go with the project. */
	public FileStore getFileStore() {
		return fileStore;
	}

	/** The root of the project's model. */
	public ModelRoot getRootModel() {
		if (rootModel == null) {
			rootModel = new ModelRoot(this);
		}
		return rootModel;
	}

	/** Makes model elements of this project (see {@link ModelRepository#create}). */
	public ModelRepository getElementFactory() {
		return repository;
	}

	public String getId() {
		return id;
	}

	public String getProjectId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getProjectName() {
		return name;
	}

	public void setName(String name) {
		if (name == null ? this.name != null : !name.equals(this.name)) {
			this.name = name;
			for (ProjectAdapter listener : copyListeners()) {
				listener.onProjectRenamed(this);
			}
		}
	}

	/** The file the project is kept in; null while it was never saved. */
	public File getFile() {
		return file;
	}

	/** Sets the file; the project takes the file's name (without its extension). */
	public void setFile(File file) {
		this.file = file;
		if (file != null) {
			String fileName = file.getName();
			int dot = fileName.lastIndexOf('.');
			setName(dot > 0 ? fileName.substring(0, dot) : fileName);
		}
	}

	public boolean isReadOnlyProject() {
		return readOnly;
	}

	public void setReadOnlyProject(boolean readOnly) {
		this.readOnly = readOnly;
		repository.setReadOnly(readOnly);
	}

	// ---------------------------------------------------------------- state

	public boolean isDirty() {
		return dirty;
	}

	/** Marks the project saved: it has no unsaved changes. */
	public void markClean() {
		repository.setModified(false);
		if (dirty) {
			dirty = false;
			for (ProjectAdapter listener : copyListeners()) {
				listener.onProjectClean(this);
			}
		}
	}

	/** True while the project is being changed in bulk (e.g. while loading); changes are not announced then. */
	public boolean isUpdating() {
		return updating;
	}

	/** Starts or ends a bulk change; ending one announces the change if anything changed. */
	public void setUpdating(boolean updating) {
		boolean ended = this.updating && !updating;
		this.updating = updating;
		if (ended && dirty) {
			fireChanged();
		}
	}

	public boolean isOpened() {
		return opened;
	}

	public boolean isDisposed() {
		return disposed;
	}

	/** Opens the project: the listeners hear that it was opened and its model loaded. */
	public void open() {
		if (!opened && !disposed) {
			opened = true;
			for (ProjectAdapter listener : copyListeners()) {
				listener.onProjectOpened(this);
				listener.onModelLoaded(this);
			}
		}
	}

	/** Closes the project; it can not be used afterwards. */
	public void close() {
		if (disposed) {
			return;
		}
		for (ProjectAdapter listener : copyListeners()) {
			listener.onProjectClosing(this);
		}
		opened = false;
		disposed = true;
		for (ProjectAdapter listener : copyListeners()) {
			listener.onModelClosed(this);
			listener.projectClosed(this);
		}
		listeners.clear();
	}

	/** Called by the repository when an element changed. */
	void modelChanged() {
		boolean wasDirty = dirty;
		dirty = true;
		if (!wasDirty) {
			for (ProjectAdapter listener : copyListeners()) {
				listener.onProjectDirty(this);
			}
		}
		if (!updating) {
			fireChanged();
		}
	}

	/** Tells the listeners that the project was saved. */
	public void saved() {
		markClean();
		for (ProjectAdapter listener : copyListeners()) {
			listener.onModelSaved(this);
			listener.onProjectSaved(this);
		}
	}

	private void fireChanged() {
		for (ProjectAdapter listener : copyListeners()) {
			listener.onProjectChanged(this);
		}
	}

	// ---------------------------------------------------------------- file

	/**
	 * Writes the model to the file as JSON: a project record whose children are the records of
	 * the root elements (each with its own children). The project then keeps that file.
	 */
	public void save(File file) throws IOException {
		SaveContext context = new SaveContext();
		JsonObject json = new JsonObject();
		json.put(JsonObject.TYPE, "Project", false);
		json.put(JsonObject.ID, id, false);
		json.put(JsonObject.NAME, name, false);
		ModelElement[] roots = repository.getRootElements();
		Object[] records = new Object[roots.length];
		for (int i = 0; i < roots.length; i++) {
			records[i] = roots[i].saveModel(context);
		}
		json.put(JsonObject.CHILDREN, records, false);
		json.put(FILES_MEMBER, fileStore.toJson(), false);
		Files.write(file.toPath(), JsonFormatter.format(json).getBytes(StandardCharsets.UTF_8));
		this.file = file;
		saved();
	}

	/** Reads the model from a file written by {@link #save(File)} into this project, and opens it. */
	public void load(File file) throws IOException, LoadException {
		JsonObject json = JsonParser.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		if (json == null || !"Project".equals(json.getType())) {
			throw new LoadException(file + " holds no project");
		}
		boolean wasUpdating = updating;
		updating = true;
		try {
			LoadSession session = new LoadSession(repository);
			JsonValue records = json.getChildren();
			if (records != null && records.getValue() instanceof Object[]) {
				for (Object record : (Object[]) records.getValue()) {
					if (record instanceof JsonObject) {
						session.loadElement((JsonObject) record);
					}
				}
			}
			session.finish();
			JsonValue files = json.get(FILES_MEMBER);
			if (files != null && files.getValue() instanceof JsonObject) {
				fileStore.fromJson((JsonObject) files.getValue());
			}
		} finally {
			updating = wasUpdating;
		}
		this.file = file;
		if (json.getName() != null) {
			this.name = json.getName();
		}
		markClean();
		open();
	}

	// ---------------------------------------------------------------- listeners

	public void addListener(ProjectAdapter listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(ProjectAdapter listener) {
		listeners.remove(listener);
	}

	public void addProjectListener(ProjectAdapter listener) {
		addListener(listener);
	}

	public void removeProjectListener(ProjectAdapter listener) {
		removeListener(listener);
	}

	private List<ProjectAdapter> copyListeners() {
		return new ArrayList<ProjectAdapter>(listeners);
	}

	public String toString() {
		return name;
	}
}
