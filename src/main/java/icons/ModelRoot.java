/*
 * Serves two roles in one object: the root of a project's model, answered through a repository,
 * and a page read from a drawing, whose fields a reader fills through setters. The three
 * constructors differ only in where project and repository come from, and the repository never
 * changes afterwards. Text settings and the root item are made lazily, each under the object's
 * lock. getElements ties the roles together: once shapes are set it returns them in place of the
 * repository's elements, and the root item takes the page name when there is no project.
 */
package icons;

/**
 * The root of a project's model: it holds the repository of the model's elements.
 */
public class ModelRoot implements ElementContext, RootElement {

	private final Project project;

	/**
	 * Every model query below delegates to this repository, so getModelRepository and
	 * getRepository return the same object.
	 */
	private final ModelRepository repository;
	private TextSettings textSettings;

	/** A root with a repository of its own, belonging to no project. */
	public ModelRoot() {
		this.project = null;
		this.repository = new ModelRepository();
	}

	public ModelRoot(Project project) {
		this.project = project;
		// The project's own repository object is kept, so elements reached through this root are
		// the project's elements.
		this.repository = project.getModelRepository();
	}

	public ModelRoot(ModelRepository repository) {
		// The project comes from the repository, so a root made this way belongs to whatever
		// project the repository reports, possibly none.
		this.project = repository.getProject();
		this.repository = repository;
	}

	public Project getProject() {
		return project;
	}

	/** The container of the model's wireframe state elements; made when there is none and create is true. */
	public MetaModelElementContainer getElementContainer(boolean create) {
		return MetaModelElementContainer.of(repository, create);
	}

	/** The id of the model: its project's id; null for a root of no project. */
	public String getId() {
		return project != null ? project.getId() : null;
	}

	public ModelRepository getModelRepository() {
		return repository;
	}

	/** The default formatting of the model's texts (e.g. comment contents); made on first use. */
	public synchronized TextSettings getTextSettings() {
		// Checked under the lock so that concurrent first calls all get the same instance.
		if (textSettings == null) {
			textSettings = new TextSettings();
		}
		return textSettings;
	}

	public ModelRepository getRepository() {
		return repository;
	}

	/** The elements of the model that have no parent. */
	public ModelElement[] getRootElements() {
		return repository.getRootElements();
	}

	/** All elements of the model; for a page read from a drawing, its top shapes. */
	public ModelElement[] getElements() {
		// Once setShapes has been given a non-null array, the page's shapes hide the repository's
		// elements entirely; before that, or after setting null, the repository answers.
		return shapes != null ? shapes : repository.getAllElements();
	}

	/** Iterates the elements of the model type anywhere in the model. */
	public java.util.Iterator iterateOfType(String modelType) {
		return repository.elementIterator(modelType);
	}

	/** The first element of the type; one is made when there is none and create is true. */
	public ModelElement getOrCreateElement(String modelType, boolean create) {
		return repository.getOrCreate(modelType, create);
	}

	/**
	 * Reads this root's project from its file again and makes it the session's project in place
	 * of the loaded one. Only the project of the connected session is reopened; one with unsaved
	 * changes stays open as it is (the session refuses to drop it).
	 */
	public void reopenProject() throws java.io.IOException, LoadException {
		AppState state = AppState.getInstance();
		// Returns quietly for a root without a project, when no session is connected, or when the
		// session's project is a different object (compared by identity, not by name or file).
		if (project == null || !state.isConnected() || state.getProject() != project) {
			return;
		}
		// Both the open file and the project's file are captured before the connection changes, so
		// the reconnect below uses the file object the session had open.
		org.openide.filesystems.FileObject file = state.getOpenFile();
		java.io.File path = project.getFile();
		state.changeConnection(true, true);
		// A session still connected after the request has kept its project, so nothing is
		// reloaded.
		if (state.isConnected()) {
			return;
		}
		Project reopened = new Project();
		reopened.setName(project.getName());
		// Loads only from an existing regular file; otherwise the new project just records the
		// path (possibly null) and the session gets an unloaded project of the same name.
		if (path != null && path.isFile()) {
			reopened.load(path);
		} else {
			reopened.setFile(path);
		}
		// Connecting with the captured file object makes the fresh project the session's project
		// in place of the old one.
		state.connect(file, reopened);
	}

	// ---------------------------------------------------------------- the model as one item

	private RootItem rootItem;

	/** The whole model as one item (of the teamwork commands): named by its project. */
	public synchronized ModelItem getRootItem() {
		// Made lazily under the lock so that all callers share one item and therefore one syncing
		// flag.
		if (rootItem == null) {
			rootItem = new RootItem();
		}
		return rootItem;
	}

	/** The model as one item: its project's name; syncing while the model takes a server's version. */
	private final class RootItem implements ModelItem {
		/**
		 * Held only by this item; nothing in ModelRoot reads or sets it apart from the item's own
		 * accessors.
		 */
		private boolean syncing;
		private TypedElement typeRef;

		public String getName() {
			// Without a project the page name is used, which stays null unless setName was called.
			return project != null ? project.getName() : ModelRoot.this.getName();
		}

		public boolean isSyncing() {
			return syncing;
		}

		public void setSyncing(boolean syncing) {
			this.syncing = syncing;
		}

		public void setTypeRef(TypedElement ref) {
			typeRef = ref;
		}

		public String toString() {
			// e.g. a project named "Shop" with a type reference named "Order" gives "Shop (type of
			// Order)"; with no reference, just "Shop".
			return getName() + (typeRef == null ? "" : " (type of " + typeRef.getName() + ")");
		}
	}

	// ---------------------------------------------------------------- a page read from a drawing
	// A drawing reader (VisioDocumentReader) makes one root per page of the file: the page's name,
	// height, line jump settings, diagram kind, its top shapes and the glues between them.

	private String name;
	private double pageHeight;
	private String lineJumpCode;
	private String lineJumpStyle;
	private String diagramKind;
	private DrawingShape[] shapes;
	private Connection[] connections;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getPageHeight() {
		return pageHeight;
	}

	public void setPageHeight(double pageHeight) {
		this.pageHeight = pageHeight;
	}

	public String getLineJumpCode() {
		return lineJumpCode;
	}

	public void setLineJumpCode(String lineJumpCode) {
		this.lineJumpCode = lineJumpCode;
	}

	public String getLineJumpStyle() {
		return lineJumpStyle;
	}

	public void setLineJumpStyle(String lineJumpStyle) {
		this.lineJumpStyle = lineJumpStyle;
	}

	/** The kind of diagram the page was identified as (see DiagramTypeRegistry#identifyPage). */
	public String getDiagramKind() {
		return diagramKind;
	}

	public void setDiagramKind(String diagramKind) {
		this.diagramKind = diagramKind;
	}

	/** The page's top shapes, in document order; null when none were read. */
	public DrawingShape[] getShapes() {
		return shapes;
	}

	public void setShapes(DrawingShape[] shapes) {
		this.shapes = shapes;
	}

	/** The page's glues; null when it has none. */
	public Connection[] getConnections() {
		return connections;
	}

	public void setConnections(Connection[] connections) {
		this.connections = connections;
	}
}
