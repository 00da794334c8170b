package icons;

/**
 * The value of a glossary term's "labels" cell (see {@link GlossaryHandler}): the labels as a
 * {@link ModelCollectionEditor} lists them, together with the view that shows the editor and the
 * repository new labels are made in.
 */
public class LabelsEditor extends ModelCollectionEditor {

    private final ActorEditorView view;

    private final ModelRepository repository;

    public LabelsEditor(CollectionProperty property, ActorEditorView view, ModelRepository repository) {
        super(property);
        this.view = view;
        this.repository = repository;
    }

    public LabelsEditor(DiagramElement term, String name, DiagramElement[] others, ActorEditorView view, ModelRepository repository) {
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
