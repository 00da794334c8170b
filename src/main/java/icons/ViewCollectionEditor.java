/*
 * Adds two fixed references, the view and the repository, to either constructor of
 * ModelCollectionEditor; the getters return them unchanged.
 */
package icons;

/**
 * A {@link ModelCollectionEditor} that also keeps the view that shows the editor and the
 * repository new members are made in.
 */
public class ViewCollectionEditor extends ModelCollectionEditor {

    private final ActorEditorView view;

    private final ModelRepository repository;

    public ViewCollectionEditor(CollectionProperty property, ActorEditorView view, ModelRepository repository) {
        super(property);
        this.view = view;
        this.repository = repository;
    }

    /**
     * This second form builds the base editor from a term, a name and the other elements instead
     * of from a CollectionProperty.
     */
    public ViewCollectionEditor(DiagramElement term, String name, DiagramElement[] others, ActorEditorView view, ModelRepository repository) {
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
