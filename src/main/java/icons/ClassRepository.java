/*
 * Stores the repository and the two factories given at construction so they can be read later; it
 * does nothing else with them.
 */
package icons;

/**
 * The class repository pane: the model of the project as a tree (as the model explorer shows
 * it), with the repository it was opened on and the factories that make model elements and
 * their editors.
 */
public class ClassRepository extends ModelExplorer {
	/**
	 * Fixed at construction; the pane never swaps its repository or factories.
	 */
	private final ModelRepository repository;
	private final EditorFactory2 editorFactory;
	private final ModelFactory modelFactory;

	public ClassRepository(ModelRepository repository, EditorFactory2 editorFactory, ModelFactory modelFactory) {
		this.repository = repository;
		this.editorFactory = editorFactory;
		this.modelFactory = modelFactory;
	}

	public ModelRepository getRepository() {
		return repository;
	}

	public EditorFactory2 getEditorFactory() {
		return editorFactory;
	}

	public ModelFactory getModelFactory() {
		return modelFactory;
	}
}
