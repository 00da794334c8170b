package icons;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * An open project: its model repository, name, id and file, whether it has unsaved changes, and
 * the listeners that hear about it.
 */
public class Project implements ProjectModel, RootElement, UserContext, com.vp.plugin.model.IProject, VersionControlClient, ModelServer, ModelProject, ModelParent {

	/** The member of a project file that holds the file store. */
	private static final String FILES_MEMBER = "files";

	private static final String REFERENCES_MEMBER = "projectReferences";
	static final String DIAGRAMS_MEMBER = "diagrams";
	private static final String VIEWS_MEMBER = "views";
	private static final String PROPERTIES_MEMBER = "properties";
	private static final String DIAGRAM_LAYOUT = "layoutType";
	private static final String DIAGRAM_ROUTER = "routerType";
	private static final String DIAGRAM_OWNER = "owner";
	private static final String VIEW_MODEL = "model";
	private static final String VIEW_LABEL = "label";
	private static final String VIEW_BOUNDS = "bounds";
	private static final String VIEW_FROM = "from";
	private static final String VIEW_TO = "to";

	private static final String REFERENCE_PATH = "path";

	private final ModelRepository repository;

	private ModelRoot rootModel;
	private ElementNameResolver nameResolver;

	private final FileStore fileStore = new FileStore();

	private final IdGeneratorRegistry idGenerators = new IdGeneratorRegistry();

	private final List<ProjectListener> listeners = new ArrayList<ProjectListener>();
	private final List<ProjectHostListener> laterListeners = new java.util.concurrent.CopyOnWriteArrayList<ProjectHostListener>();
	private javax.swing.Timer laterTimer;

	private ProjectRegistry registry;

	private String id;

	private String name;

	private File file;

	private boolean dirty;

	private boolean updating;

	private boolean opened;

	private boolean disposed;

	private boolean readOnly;

	/** '\0' for plain texts, '\u0001' for formatted texts. */
	private char textFormat = '\0';
	private char notationType = '\0';

	/** 0 for plain documentation, 1 for HTML documentation. */
	private int documentationMode;

	private Project parentProject;

	private DatabaseOptions databaseOptions;
	private ProjectOptions options;

	public Project() {
		this.repository = new ModelRepository(this);
		this.id = UUID.randomUUID().toString();
		this.name = "untitled";
	}

	public ModelRepository getModelRepository() {
		return repository;
	}

	private ProjectServices services;

	/** The services the project offers to its views (made on first use). */
	public synchronized ProjectServices getServices() {
		if (services == null) {
			services = new ProjectServices(this);
		}
		return services;
	}

	/**
	 * The views of the diagram, with their child views, as XML in UTF-8 (the text the diagram editor
	 * copies). The options are those of the export that asks; the XML takes none of them.
	 */
	public byte[] serialize(Diagram diagram, ComponentState[] views, ExportOptions options) {
		if (!(diagram instanceof DiagramElement3)) {
			throw new IllegalArgumentException("not a diagram of the project: " + diagram);
		}
		return DiagramEditor.toXml((DiagramElement3) diagram, views).getBytes(java.nio.charset.StandardCharsets.UTF_8);
	}

	/** The records stored in the project's file (see {@link ProjectServices#getDataStore}). */
	public Transaction getDataStore() {
		return getServices().getDataStore();
	}

	/** The project's records seen for searching (see {@link ModelRecordStore}). */
	public ModelRecordStore getModelStore() {
		return new ModelRecordStore(this);
	}

	/** The source of the project's repository events (its repository), for {@link RepoListener}s. */
	public ModelRepository getRepositoryEvents() {
		return getRepository();
	}

	/** The project as the model views see it: the project itself. */
	public ProjectModel getProjectModel() {
		return this;
	}

	public ModelRepository getRepository() {
		return repository;
	}

	/** The repository that elements pasted into the project's diagrams by name are made in. */
	public ModelRepository getPasteTarget() {
		return getRepository();
	}

	/** A project is its own root context. */
	public Project getRootContext() {
		return this;
	}

	public Project getProject() {
		return this;
	}

	private final LoadOptions loadOptions = new LoadOptions();

	/** The model repository (the project's model). */
	public ModelRepository getModel() {
		return repository;
	}

	/** How the project's diagrams are loaded from their saved state. */
	public LoadOptions getLoadOptions() {
		return loadOptions;
	}

	/** The diagrams of the project. */
	public DiagramProject getDiagramProject() {
		return repository.getDiagramProject();
	}

	public DiagramProject getDiagram() {
		return getDiagramProject();
	}

	/** The projects this one refers to; with create true an empty registry is made when there is none. */
	public ProjectRegistry getRegistry(boolean create) {
		if (registry == null && create) {
			registry = new ProjectRegistry();
		}
		return registry;
	}

	/** Same as {@link #getRegistry(boolean)}. */
	public ProjectRegistry getProjectRegistry(boolean create) {
		return getRegistry(create);
	}

	/** What gives the names the project's trees show for its elements. */
	public ElementNameResolver getNameResolver() {
		if (nameResolver == null) {
			nameResolver = new ElementNameResolver();
		}
		return nameResolver;
	}

	/** Same as {@link #getDiagramProject()}: where list entries of the project's elements look them up again. */
	public DiagramProject getResolver() {
		return getDiagramProject();
	}

	/** What formats the full IDs (pool prefix and user ID) of the project's elements. */
	public PoolUtils getIdFormatter() {
		return PoolUtils.getInstance();
	}

	/** Same as {@link #getDiagramProject()}. */
	public DiagramProject getDiagramRegistry() {
		return getDiagramProject();
	}

	/** Same as {@link #getDiagramProject()}. */
	public DiagramProject getDiagramManager() {
		return getDiagramProject();
	}

	/** Same as {@link #getDiagramProject()}: where the diagrams are found by id. */
	public DiagramProject getDiagramStore() {
		return getDiagramProject();
	}

	/** The model repository, where the elements are found by id. */
	public ModelRepository getModelElementStore() {
		return repository;
	}

	/** The diagram open in front, or null. */
	public DiagramElement3 getActiveDiagram() {
		DiagramProject diagrams = getDiagramProject();
		return diagrams == null ? null : diagrams.getCurrentDiagram();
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

	/** The notation of imported element texts: '\u0001' when a text names the element too. */
	public char getNotationType() {
		return notationType;
	}

	public void setNotationType(char notationType) {
		this.notationType = notationType;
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

	/** Passes the changes made so far on: the listeners hear that the project changed. */
	public void flushChanges() {
		fireChanged();
	}

	public void refreshViews() {
		refresh();
	}

	/** The files that go with the project. */
	public FileStore getFileStore() {
		return fileStore;
	}

	/** The user ID generators of the project's model types. */
	public IdGeneratorRegistry getIdGenerators() {
		return idGenerators;
	}

	/** Same as {@link #getRootModel()}: the model of the project, with its root elements. */
	public ModelRoot getRootElements() {
		return getRootModel();
	}

	/** Same as {@link #getRootModel()}: where the elements are iterated by type. */
	public ModelRoot getElements() {
		return getRootModel();
	}

	/** Same as {@link #getDiagramProject()}: where the diagrams are looked up by id or name. */
	public DiagramProject getDiagramLookup() {
		return getDiagramProject();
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

	/** The references recorded to the elements of the project's model, looked up by element. */
	public ReferenceIndex getReferenceIndex() {
		return new ReferenceIndex(getModelRepository());
	}

	/**
	 * The key of the full licence the project is worked on under, or null while the program runs
	 * without one (unlicensed, or on an evaluation or academic key): read from the licence
	 * registry, never made here.
	 */
	public LicenseKey getPrimary() {
		LicenseRegistry registry = LicenseRegistry.getInstance();
		return registry.getLicenseType() == LicenseRegistry.FULL ? registry.getGrantedKey() : null;
	}

	/** The view state (e.g. the opened story) saved with the project; null when none was saved. */
	private java.util.Properties storedState;

	public java.util.Properties getStoredState() {
		return storedState;
	}

	/**
	 * The UML notation the project's diagrams follow: "1.x" when its saved state says so (key
	 * "notationVersion"), else "2.x".
	 */
	public String getNotationVersion() {
		return storedState != null ? storedState.getProperty("notationVersion", "2.x") : "2.x";
	}

	/**
	 * How requirements are named from their text, as saved with the project (key
	 * "requirementNamingMode"): 1 names a requirement after its text, 0 (the default) leaves the
	 * name apart from the text.
	 */
	public int getNamingMode() {
		String mode = storedState != null ? storedState.getProperty("requirementNamingMode") : null;
		try {
			return mode != null ? Integer.parseInt(mode.trim()) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Same as {@link #getNotationVersion()}. */
	public String getUmlVersion() {
		return getNotationVersion();
	}

	/** The author, company and description saved with the project; null when none was saved. */
	public ProjectDetails getDetails() {
		return storedState != null ? new ProjectDetails(storedState) : null;
	}

	/** Keeps the view state to save with the project, or drops it (null). */
	public void setStoredState(java.util.Properties state) {
		this.storedState = state;
	}

	/** An update of the project (e.g. teamwork changes) waiting to be applied; null when none. */
	private Object pendingUpdate;

	public Object getPendingUpdate() {
		return pendingUpdate;
	}

	public void setPendingUpdate(Object update) {
		this.pendingUpdate = update;
	}

	public String getName() {
		return name;
	}

	/** The name shown for the project (its name). */
	public String getNickname() {
		return getName();
	}

	public String getProjectName() {
		return name;
	}

	public void setName(String name) {
		if (name == null ? this.name != null : !name.equals(this.name)) {
			this.name = name;
			for (ProjectListener listener : copyListeners()) {
				listener.onProjectRenamed(this);
			}
		}
	}

	/** The name of the project's file (without its folder), or null while it has none. */
	public String getFileName() {
		File file = getFile();
		return file == null ? null : file.getName();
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

	/** Same as {@link #isReadOnlyProject()}. */
	public boolean isReadOnly() {
		return isReadOnlyProject();
	}

	/** The project's diagrams, one {@link DiagramInfo} per diagram type. */
	public java.util.Iterator diagramIterator() {
		return getDiagramProject().getDiagramInfos();
	}

	/** The project's diagrams, one {@link DiagramInfo} per diagram type, as a list. */
	public List<DiagramInfo> getDiagrams() {
		List<DiagramInfo> infos = new ArrayList<DiagramInfo>();
		for (java.util.Iterator it = diagramIterator(); it.hasNext();) {
			infos.add((DiagramInfo) it.next());
		}
		return infos;
	}

	/** The databases the project works with; with create true they are made when missing. */
	public synchronized DatabaseOptions getDatabaseOptions(boolean create) {
		if (databaseOptions == null && create) {
			databaseOptions = new DatabaseOptions();
		}
		return databaseOptions;
	}

	/** The root elements of the project's model, for trees rooted at the project. */
	public java.util.Iterator childIterator() {
		return java.util.Arrays.asList(repository.getRootElements()).iterator();
	}

	/** The settings the project keeps for its tools (e.g. the company named in generated documents). */
	public ProjectSettings getSettings() {
		return new ProjectSettings(this);
	}

	/**
	 * Writes the project to the file it is kept in; a project never saved to a file is only
	 * marked changed, so the next save keeps what was written to its file store.
	 */
	public void saveProject() throws IOException {
		if (getFile() != null) {
			save(getFile());
		} else {
			modelChanged();
		}
	}

	/** The options of the project; with create true they are made when missing. */
	public synchronized ProjectOptions getOptions(boolean create) {
		if (options == null && create) {
			options = new ProjectOptions();
		}
		return options;
	}

	// ---------------------------------------------------------------- state

	public boolean isDirty() {
		return dirty;
	}

	/** Same as {@link #isDirty()}. */
	public boolean isModified() {
		return isDirty();
	}

	/** Whether the project is kept in a file and has no changes since it was saved there. */
	public boolean isSaved() {
		return getFile() != null && !isDirty();
	}

	/** Marks the project saved: it has no unsaved changes. */
	public void markClean() {
		repository.setModified(false);
		for (DiagramElement3 diagram : getDiagramProject().getDiagrams()) {
			diagram.setModified(false);
		}
		if (dirty) {
			dirty = false;
			for (ProjectListener listener : copyListeners()) {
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

	/** Whether the model can be read: the project is open, not disposed and not in a bulk change (e.g. loading). */
	public boolean isReady() {
		return opened && !disposed && !updating;
	}

	private ModelNames names;

	/** The name lists cached for the project's model (made on first use). */
	public ModelNames getNames() {
		if (names == null) {
			names = new ModelNames();
		}
		return names;
	}

	public boolean isDisposed() {
		return disposed;
	}

	/** Opens the project: the listeners hear that it was opened and its model loaded. */
	public void open() {
		if (!opened && !disposed) {
			opened = true;
			for (ProjectListener listener : copyListeners()) {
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
		for (ProjectListener listener : copyListeners()) {
			listener.onProjectClosing(this);
		}
		opened = false;
		disposed = true;
		for (ProjectListener listener : copyListeners()) {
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
			for (ProjectListener listener : copyListeners()) {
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
		for (ProjectListener listener : copyListeners()) {
			listener.onModelSaved(this);
			listener.onProjectSaved(this);
		}
	}

	private void fireChanged() {
		for (ProjectListener listener : copyListeners()) {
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
		DiagramElement3[] diagrams = getDiagramProject().getDiagrams();
		if (diagrams.length > 0) {
			Object[] diagramRecords = new Object[diagrams.length];
			for (int i = 0; i < diagrams.length; i++) {
				diagramRecords[i] = saveDiagram(diagrams[i]);
			}
			json.put(DIAGRAMS_MEMBER, diagramRecords, false);
		}
		if (registry != null && registry.getReferences().length > 0) {
			ProjectReference[] references = registry.getReferences();
			Object[] entries = new Object[references.length];
			for (int i = 0; i < references.length; i++) {
				JsonObject entry = new JsonObject();
				entry.put(JsonObject.NAME, references[i].getName(), false);
				entry.put(JsonObject.ID, references[i].getProjectId(), false);
				entry.put(REFERENCE_PATH, references[i].getPath(), false);
				entries[i] = entry;
			}
			json.put(REFERENCES_MEMBER, entries, false);
		}
		Files.write(file.toPath(), JsonFormatter.format(json).getBytes(StandardCharsets.UTF_8));
		this.file = file;
		saved();
	}

	/** The record of a project file written by {@link #save(File)}; null when the file's JSON is no project. */
	static JsonObject read(File file) throws IOException, JsonParseException {
		JsonObject json = JsonParser.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		return json != null && "Project".equals(json.getType()) ? json : null;
	}

	/** Reads the model from a file written by {@link #save(File)} into this project, and opens it. */
	public void load(File file) throws IOException, LoadException {
		JsonObject json;
		try {
			json = read(file);
		} catch (JsonParseException e) {
			throw new LoadException(file + " holds no project", e);
		}
		if (json == null) {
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
			JsonValue references = json.get(REFERENCES_MEMBER);
			if (references != null && references.getValue() instanceof Object[]) {
				for (Object entry : (Object[]) references.getValue()) {
					if (entry instanceof JsonObject) {
						JsonObject reference = (JsonObject) entry;
						getRegistry(true).addReference(new ProjectReference(reference.getName(), text(reference.get(JsonObject.ID)),
								text(reference.get(REFERENCE_PATH))));
					}
				}
			}
			JsonValue diagrams = json.get(DIAGRAMS_MEMBER);
			if (diagrams != null && diagrams.getValue() instanceof Object[]) {
				for (Object record : (Object[]) diagrams.getValue()) {
					if (record instanceof JsonObject) {
						loadDiagram((JsonObject) record);
					}
				}
			}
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
		if (json.getId() != null) {
			this.id = json.getId();
		}
		markClean();
		open();
	}

	/**
	 * The record of a diagram: its type, id, name, settings, owner element, properties and its
	 * views, each with its model element id, bounds, properties, child views and, for a
	 * connector, the ids of the views at its ends.
	 */
	private static JsonObject saveDiagram(DiagramElement3 diagram) {
		JsonObject record = new JsonObject();
		record.put(JsonObject.TYPE, diagram.getDiagramType(), false);
		record.put(JsonObject.ID, diagram.getId(), false);
		record.put(JsonObject.NAME, diagram.getName(), false);
		record.put(DIAGRAM_LAYOUT, diagram.getLayoutType(), false);
		record.put(DIAGRAM_ROUTER, diagram.getRouterType(), false);
		if (diagram.getOwnerElement() != null) {
			record.put(DIAGRAM_OWNER, diagram.getOwnerElement().getId(), false);
		}
		JsonObject properties = new JsonObject();
		for (String key : diagram.getPropertyNames()) {
			Object value = diagram.getProperty(key);
			if (value instanceof String || value instanceof Number || value instanceof Boolean) {
				properties.put(key, value, false);
			}
		}
		if (!properties.keys().isEmpty()) {
			record.put(PROPERTIES_MEMBER, properties, false);
		}
		record.put(VIEWS_MEMBER, saveViews(diagram.getChildren()), false);
		return record;
	}

	private static Object[] saveViews(ComponentState[] views) {
		Object[] records = new Object[views.length];
		for (int i = 0; i < views.length; i++) {
			ComponentState view = views[i];
			JsonObject record = new JsonObject();
			record.put(JsonObject.TYPE, view.getShapeType(), false);
			record.put(JsonObject.ID, view.getId(), false);
			if (view.getModelElement() != null) {
				record.put(VIEW_MODEL, view.getModelElement().getId(), false);
			}
			String label = view.getLabel();
			if (label != null && !label.equals(view.getName())) {
				record.put(VIEW_LABEL, label, false);
			}
			record.put(VIEW_BOUNDS, new Object[] { view.getX(), view.getY(), view.getWidth(), view.getHeight() }, false);
			if (view instanceof AssociationConnection) {
				AssociationConnection connector = (AssociationConnection) view;
				record.put(VIEW_FROM, connector.getSource() == null ? null : connector.getSource().getId(), false);
				record.put(VIEW_TO, connector.getTarget() == null ? null : connector.getTarget().getId(), false);
			}
			String[] names = view.getPropertyNames();
			if (names.length > 0) {
				JsonObject properties = new JsonObject();
				for (String key : names) {
					properties.put(key, view.getPropertyValue(key), false);
				}
				record.put(PROPERTIES_MEMBER, properties, false);
			}
			List<ComponentState> children = new ArrayList<ComponentState>();
			for (java.util.Iterator it = view.getChildren(); it.hasNext();) {
				children.add((ComponentState) it.next());
			}
			if (!children.isEmpty()) {
				record.put(JsonObject.CHILDREN, saveViews(children.toArray(new ComponentState[children.size()])), false);
			}
			records[i] = record;
		}
		return records;
	}

	/** Makes the diagram of a record written by {@link #saveDiagram} in the project's diagrams. */
	private void loadDiagram(JsonObject record) {
		// a use case's details diagram is again the use case's (UseCaseDiagram2), as its details panel reads it
		ModelElement2 detailed = UseCaseDiagram2.DIAGRAM_TYPE.equals(record.getType()) ? repository.findById(text(record.get(DIAGRAM_OWNER))) : null;
		DiagramElement3 diagram = detailed == null ? getDiagramProject().createDiagram(record.getType()) : new UseCaseDiagram2(detailed);
		if (detailed != null) {
			getDiagramProject().addDiagram(diagram);
		}
		if (record.getId() != null) {
			diagram.setId(record.getId());
		}
		diagram.setName(record.getName());
		diagram.setLayoutType(number(record.get(DIAGRAM_LAYOUT), diagram.getLayoutType()));
		diagram.setRouterType(number(record.get(DIAGRAM_ROUTER), diagram.getRouterType()));
		String owner = text(record.get(DIAGRAM_OWNER));
		if (owner != null) {
			diagram.setOwnerElement(repository.getElementById(owner));
		}
		JsonValue properties = record.get(PROPERTIES_MEMBER);
		if (properties != null && properties.getValue() instanceof JsonObject) {
			JsonObject values = (JsonObject) properties.getValue();
			for (String key : values.keys()) {
				diagram.setProperty(key, values.get(key).getValue());
			}
		}
		Map<String, ComponentState> views = new HashMap<String, ComponentState>();
		Map<AssociationConnection, JsonObject> connectors = new LinkedHashMap<AssociationConnection, JsonObject>();
		for (ComponentState view : loadViews(diagram, record.get(VIEWS_MEMBER), views, connectors)) {
			diagram.addShape(view);
		}
		for (Map.Entry<AssociationConnection, JsonObject> entry : connectors.entrySet()) {
			ComponentState from = views.get(text(entry.getValue().get(VIEW_FROM)));
			ComponentState to = views.get(text(entry.getValue().get(VIEW_TO)));
			entry.getKey().setSource(from instanceof ClassFigure ? (ClassFigure) from : null);
			entry.getKey().setTarget(to instanceof ClassFigure ? (ClassFigure) to : null);
		}
		diagram.setModified(false);
	}

	private List<ComponentState> loadViews(DiagramElement3 diagram, JsonValue list, Map<String, ComponentState> views,
			Map<AssociationConnection, JsonObject> connectors) {
		List<ComponentState> loaded = new ArrayList<ComponentState>();
		if (list == null || !(list.getValue() instanceof Object[])) {
			return loaded;
		}
		for (Object item : (Object[]) list.getValue()) {
			if (!(item instanceof JsonObject)) {
				continue;
			}
			JsonObject record = (JsonObject) item;
			boolean connector = record.has(VIEW_FROM) || record.has(VIEW_TO);
			ComponentState view = diagram.createShape(record.getType(), true);
			if (connector && !(view instanceof AssociationConnection)) {
				view = new AssociationConnection(record.getType());
				view.setDiagram(diagram);
			}
			if (record.getId() != null) {
				view.setId(record.getId());
			}
			String model = text(record.get(VIEW_MODEL));
			if (model != null) {
				view.setModelElement(repository.getElementById(model));
			}
			if (record.has(VIEW_LABEL)) {
				view.setLabel(text(record.get(VIEW_LABEL)));
			}
			JsonValue bounds = record.get(VIEW_BOUNDS);
			if (bounds != null && bounds.getValue() instanceof Object[] && ((Object[]) bounds.getValue()).length == 4) {
				Object[] b = (Object[]) bounds.getValue();
				view.setBounds(number(b[0]), number(b[1]), number(b[2]), number(b[3]));
			}
			JsonValue properties = record.get(PROPERTIES_MEMBER);
			if (properties != null && properties.getValue() instanceof JsonObject) {
				JsonObject values = (JsonObject) properties.getValue();
				for (String key : values.keys()) {
					view.setPropertyValue(key, text(values.get(key)));
				}
			}
			for (ComponentState child : loadViews(diagram, record.get(JsonObject.CHILDREN), views, connectors)) {
				view.addChild(child);
			}
			if (view instanceof AssociationConnection && connector) {
				connectors.put((AssociationConnection) view, record);
			}
			views.put(view.getId(), view);
			view.setDirty(false);
			loaded.add(view);
		}
		return loaded;
	}

	private static int number(JsonValue value, int otherwise) {
		return value == null || value.getValue() == null ? otherwise : number(value.getValue());
	}

	private static int number(Object value) {
		if (value instanceof JsonValue) {
			value = ((JsonValue) value).getValue();
		}
		return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value).trim());
	}

	private static String text(JsonValue value) {
		return value == null || value.getValue() == null ? null : String.valueOf(value.getValue());
	}

	// ---------------------------------------------------------------- listeners

	public void addListener(ProjectListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/** Tells the listener of each event passed on the event thread until it removes itself. */
	public synchronized void runLater(ProjectHostListener listener) {
		laterListeners.add(listener);
		if (laterTimer == null) {
			laterTimer = new javax.swing.Timer(EVENT_INTERVAL, e -> {
				for (ProjectHostListener waiting : laterListeners) {
					waiting.onEvent(this);
				}
				synchronized (this) {
					if (laterListeners.isEmpty() && laterTimer != null) {
						laterTimer.stop();
						laterTimer = null;
					}
				}
			});
			laterTimer.start();
		}
	}

	public void removeListener(ProjectHostListener listener) {
		laterListeners.remove(listener);
	}

	public void removeListener(ProjectListener listener) {
		listeners.remove(listener);
	}

	public void addProjectListener(ProjectListener listener) {
		addListener(listener);
	}

	public void removeProjectListener(ProjectListener listener) {
		removeListener(listener);
	}

	private List<ProjectListener> copyListeners() {
		return new ArrayList<ProjectListener>(listeners);
	}

	public String toString() {
		return name;
	}

	// ---------------------------------------------------------------- plug-in view (IProject)

	/** The plug-in views of the elements of the model type anywhere in the project. */
	public com.vp.plugin.model.IModelElement[] toAllLevelModelElementArray(String modelType) {
		ModelRepository repository = getModelRepository();
		return repository == null ? new com.vp.plugin.model.IModelElement[0] : MetaModelElementWrapper.toModelElements(repository.getElementsOfType(modelType));
	}

	public java.util.Iterator allLevelModelElementIterator(String modelType) {
		return java.util.Arrays.asList(toAllLevelModelElementArray(modelType)).iterator();
	}

	/** The plug-in view of the diagram of the id, or null. */
	public com.vp.plugin.diagram.IDiagramUIModel getDiagramById(String id) {
		DiagramProject diagrams = getDiagramProject();
		return diagrams == null ? null : MetaModelElementWrapper.wrapDiagram(diagrams.findDiagram(id));
	}

	/** The plug-in views of all the diagrams of the project. */
	public com.vp.plugin.diagram.IDiagramUIModel[] toDiagramArray() {
		return MetaModelElementWrapper.wrapDiagrams(getDiagramProject());
	}

	private final List<TeamworkListener> teamworkListeners = new java.util.concurrent.CopyOnWriteArrayList<TeamworkListener>();

	/** Listeners told (execute) after each change of the project's teamwork state. */
	public void addTeamworkListener(TeamworkListener listener) {
		teamworkListeners.add(listener);
	}

	public void removeTeamworkListener(TeamworkListener listener) {
		teamworkListeners.remove(listener);
	}

	/** Tells the teamwork listeners that the teamwork state changed (connect, commit, update). */
	public void fireTeamworkChanged() {
		for (TeamworkListener listener : teamworkListeners) {
			listener.execute();
		}
	}

	/** Whether this is the open project and its teamwork client is connected to the server. */
	public boolean isTeamworkConnected() {
		return AppState.getInstance().getProject() == this && ApplicationManager.getInstance().isTeamworkConnected();
	}
	/** The application's teamwork client, or null before the application has set one up. */
	private static TeamworkClient getTeamworkClient() {
		AppContext3 app = AppContext3.getInstance();
		DiagramContext2 context = app == null ? null : app.getDiagramContext();
		return context == null ? null : context.getSession();
	}

	/** Commits through the application's teamwork client, which tells the user when no server is connected. */
	public void commit(java.awt.Component parent, Project project, DiagramElement3[] diagrams, String comment, ModelElement2[] elements) {
		TeamworkClient client = getTeamworkClient();
		if (client != null) {
			client.commit();
		}
	}

	/** Shows the element's revisions through the application's teamwork client. */
	public void showVisualHistory(java.awt.Component parent, Project project, ModelElement2 element) {
		TeamworkClient client = getTeamworkClient();
		if (client != null) {
			client.showVisualHistory();
		}
	}

	/** A project has a history on the server while it is the open project and connected to it. */
	public boolean hasHistory(Project project) {
		return project != null && project.isTeamworkConnected();
	}

	/** The history can be fetched while the teamwork client is online. */
	public boolean isHistoryAvailable(Project project) {
		return hasHistory(project);
	}
	/** The store transaction that work on the project runs in: the one bound to the calling thread, or null. */
	public Transaction getTransaction() {
		return TransactionUtils.getCurrent();
	}

	/** The project open in the application, or null. */
	public static Project getCurrent() {
		return AppState.getInstance().getProject();
	}

	/** Whether story reports show their header (see {@link ProjectOptions}). */
	public boolean isShowHeader() {
		return getOptions(true).isShowHeader();
	}

	public boolean isShowFooter() {
		return getOptions(true).isShowFooter();
	}

	public boolean isShowTitle() {
		return getOptions(true).isShowTitle();
	}
}
