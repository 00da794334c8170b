/*
 * Answers questions about the session's current model through one shared instance. Each call reads
 * the project from AppState again rather than keeping it, so results follow whichever project is
 * loaded at that moment. Lookups return null when no project is loaded. Making elements or
 * diagrams goes through requireRepository and throws IllegalStateException instead. Type
 * descriptions come from ModelDescriptor whether or not a project is loaded, and the alias methods
 * all end in these same calls.
 */
package icons;

/**
 * Gives the parts that work on "the current model" its repository (the one of the project loaded
 * into the session), the descriptions of the model types, and new elements and diagrams made
 * there.
 */
public class ModelRepositoryProvider {

	private static final ModelRepositoryProvider INSTANCE = new ModelRepositoryProvider();

	/**
	 * Protected allows subclasses, but the static accessors only ever return INSTANCE.
	 */
	protected ModelRepositoryProvider() {
	}

	public static ModelRepositoryProvider getInstance() {
		return INSTANCE;
	}

	/** Same as {@link #getInstance()}. */
	public static ModelRepositoryProvider getDefault() {
		return INSTANCE;
	}

	/** Same as {@link #getInstance()}. */
	public static ModelRepositoryProvider get() {
		return INSTANCE;
	}

	/** The repository of the project loaded into the session; null when none is loaded. */
	public ModelRepository getActiveRepository() {
		Project project = AppState.getInstance().getProject();
		return project == null ? null : project.getModelRepository();
	}

	/** Same as {@link #getActiveRepository()}. */
	public ModelRepository getRepository() {
		return getActiveRepository();
	}

	/** The element of the current repository with the id, address or name; null when none (or no project is loaded). */
	public ModelElement findElement(String key) {
		ModelRepository repository = getActiveRepository();
		return repository == null ? null : repository.findElement(key);
	}

	/**
	 * Shared by the creating methods, which need a repository and so fail loudly where the lookups
	 * would return null.
	 */
	private ModelRepository requireRepository() {
		ModelRepository repository = getActiveRepository();
		if (repository == null) {
			throw new IllegalStateException("No project is loaded.");
		}
		return repository;
	}

	/** The description of the model type (or of the type the name is an alias of); null for an unknown type. */
	public ModelDescriptor getDescriptor(String modelType) {
		return ModelDescriptor.forType(modelType);
	}

	/** The description of the model type that node specs consult; null for an unknown type. */
	public TypeDescriptor getTypeDescriptor(String modelType) {
		return getDescriptor(modelType);
	}

	/** The description of the model type (its meta model); same as {@link #getDescriptor(String)}. */
	public ModelDescriptor getMetaModel(String modelType) {
		return getDescriptor(modelType);
	}

	/** What is known of the model type (its description); null for an unknown type. */
	public ModelTypeInfo getTypeInfo(String modelType) {
		return getDescriptor(modelType);
	}

	/** Same as {@link #getTypeInfo(String)}. */
	public ModelTypeInfo findTypeInfo(String modelType) {
		return getTypeInfo(modelType);
	}

	/**
	 * The entry of the model type (the type registered or described under the name): whether its
	 * elements may share a name, as an element of the type is made; null for an unknown type.
	 */
	public RepositoryEntry findEntry(String modelType) {
		// A name counts as known if ModelDescriptor describes it or ModelRepository lists it as
		// registered, so a type that is registered but has no description still gets an entry.
		if (getDescriptor(modelType) == null && !java.util.Arrays.asList(ModelRepository.getRegisteredTypes()).contains(modelType)) {
			return null;
		}
		ModelRepository repository = getActiveRepository();
		// With no project loaded, a fresh ModelRepository builds the prototype, so an entry is
		// still returned. The prototype is read only for getAllowDuplicateName and is then
		// dropped.
		ModelElement prototype = (repository != null ? repository : new ModelRepository()).createElement(modelType, false);
		return new RepositoryEntry(modelType, prototype.getAllowDuplicateName());
	}

	/** Makes an element of the model type in the current repository (not yet placed under a parent). */
	public ModelElement createElement(String modelType) {
		return requireRepository().createElement(modelType);
	}

	/**
	 * A new figure of the view type (see {@link ViewTypeRegistry}): a connector for the view types
	 * of lines, else a figure of the shape type ({@link FigureTypes}). It belongs to no diagram yet.
	 */
	public ComponentState createPresentation(String viewType) {
		// The connector check comes first, so a view type the registry counts as a line never
		// reaches FigureTypes.
		if (ViewTypeRegistry.getInstance().isConnectorType(viewType)) {
			return new AssociationConnection(viewType);
		}
		return FigureTypes.create(viewType);
	}

	/** Makes a diagram of the type in the current project. */
	public DiagramElement3 createDiagram(String diagramType) {
		// requireRepository has already thrown if no project is loaded; this separate check covers
		// a loaded project without diagrams.
		DiagramProject diagrams = requireRepository().getDiagramProject();
		if (diagrams == null) {
			throw new IllegalStateException("The project has no diagrams.");
		}
		return diagrams.createDiagram(diagramType);
	}
}
