/*
 * Adds no behaviour of its own: both constructors pass their arguments to ViewCollectionEditor.
 * One starts from a collection property, the other from a diagram element, a name and other
 * elements.
 */
package icons;

/**
 * The value of an actor's "goals2" cell (see {@link GoalsHandler}): the goals as a
 * {@link ModelCollectionEditor} lists them, together with the view that shows the editor and the
 * repository new goals are made in.
 */
public class GoalsEditor extends ViewCollectionEditor {

    public GoalsEditor(CollectionProperty property, ActorEditorView view, ModelRepository repository) {
        super(property, view, repository);
    }

    public GoalsEditor(DiagramElement term, String name, DiagramElement[] others, ActorEditorView view, ModelRepository repository) {
        super(term, name, others, view, repository);
    }
}
