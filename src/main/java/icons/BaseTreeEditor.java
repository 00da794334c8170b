/*
 * Keeps what an editor of one code-sync tree element was built with and makes the tree node that
 * links that element in when it is first needed; subclasses decide the node in createLink, and
 * getLink keeps it for the editor's lifetime.
 */
package icons;

/**
 * An editor of one element of the code-sync model tree: the model element it edits (its tree
 * model), the class read from the code that roots it, the key it works under and the resources
 * (the model session) it was made with. Each kind of editor makes the tree node that links the
 * element into the tree ({@link #createLink}); the node is made on first use.
 */
public abstract class BaseTreeEditor {

	private final ModelElement2 modelElement;

	private final ModelObject rootElement;

	private final EntityKey entityKey;

	protected final EditorResources editorContext;

	private ElementNode link;

	protected BaseTreeEditor(ModelElement2 modelElement, ModelObject rootElement, EntityKey entityKey,
			EditorResources editorResources) {
		this.modelElement = modelElement;
		this.rootElement = rootElement;
		this.entityKey = entityKey;
		this.editorContext = editorResources;
	}

	/** The model element the editor edits. */
	public ModelElement2 getTreeModel() {
		return modelElement;
	}

	/** The tree node of the edited element, made by {@link #createLink} on first use. */
	public ElementNode getLink() {
		// The null test makes createLink run once per editor as long as it returns a node; if it
		// returns null, the next getLink calls it again.
		if (link == null) {
			link = createLink();
		}
		return link;
	}

	protected abstract ElementNode createLink();
}
