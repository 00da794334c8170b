/*
 * An immutable pair of element and model context; when no context is given, it takes the context
 * of the element's repository. The getters chain repository, project and current diagram, and
 * return null as soon as any link is missing.
 */
package icons;

/**
 * What an editor works in: the element edited, the model context it belongs to, and through it
 * the model repository and the project's diagrams. Term handlers ({@link TermHandler}) and the
 * diagram-switch tray ({@link TrayHost#getSite()}) read the project and its active diagram here.
 */
public class EditorContext {
	private final ModelElement2 element;
	private final ModelContext context;

	/** The context of editing the element within the model context. */
	public EditorContext(ModelElement2 element, ModelContext context) {
		this.element = element;
		// For example, a null context with an element whose repository exists uses that
		// repository's context; with neither, the context stays null.
		this.context = context != null ? context
				: element != null && element.getModelRepository() != null
						? element.getModelRepository().getModelContext() : null;
	}

	/** The context of editing the model in the repository, with no element in particular. */
	public EditorContext(ModelRepository repository) {
		// A null repository gives a context with neither an element nor a model context.
		this(null, repository == null ? null : repository.getModelContext());
	}

	/** The element edited, or null. */
	public ModelElement2 getElement() {
		return element;
	}

	public ModelContext getModelContext() {
		return context;
	}

	/** The model repository edited, or null. */
	public ModelRepository getModelRepository() {
		// The context's repository wins over the element's, even if the two differ.
		if (context != null) {
			return context.getModelRepository();
		}
		return element == null ? null : element.getModelRepository();
	}

	/** The diagrams of the project edited, or null without a repository. */
	public DiagramProject getProject() {
		ModelRepository repository = getModelRepository();
		return repository == null ? null : repository.getDiagramProject();
	}

	/** The diagram shown in the project's editor, or null. */
	public DiagramElement3 getActiveDiagram() {
		DiagramProject project = getProject();
		return project == null ? null : project.getCurrentDiagram();
	}
}
