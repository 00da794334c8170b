package icons;

/**
 * The value of an actor's "goals2" cell (see {@link GoalsHandler}): the goals as a
 * {@link ModelCollectionEditor} lists them, together with the view that shows the editor and the
 * repository new goals are made in.
 */
public class GoalsEditor extends ModelCollectionEditor {

    private final ActorEditorView view;

    private final ModelRepository repository;

    public GoalsEditor(CollectionProperty property, ActorEditorView view, ModelRepository repository) {
        super(property);
        this.view = view;
        this.repository = repository;
    }

    public GoalsEditor(DiagramElement term, String name, DiagramElement[] others, ActorEditorView view, ModelRepository repository) {
        super(term, name, others);
        this.view = view;
        this.repository = repository;
    }

    /** The view that shows this editor, or null when the handler was made without one. */
    public ActorEditorView getView() {
        return view;
    }

    public ModelRepository getRepository() {
        return repository;
    }
}
