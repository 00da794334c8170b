/*
 * Adds no behaviour of its own: both constructors pass their arguments unchanged to
 * ViewCollectionEditor, one starting from a collection property and the other from a term, a name
 * and the other elements.
 */
package icons;

/**
 * The value of a glossary term's "labels" cell (see {@link GlossaryHandler}): the labels as a
 * {@link ModelCollectionEditor} lists them, together with the view that shows the editor and the
 * repository new labels are made in.
 */
public class LabelsEditor extends ViewCollectionEditor {

    public LabelsEditor(CollectionProperty property, ActorEditorView view, ModelRepository repository) {
        super(property, view, repository);
    }

    public LabelsEditor(DiagramElement term, String name, DiagramElement[] others, ActorEditorView view, ModelRepository repository) {
        super(term, name, others, view, repository);
    }
}
