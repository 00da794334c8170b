/*
 * Wraps a slot collection for a view's editor. It is built either from a model property or from a
 * term with its other members and link objects. Both constructors look up the repository through
 * the owner element, and the repository stays null when there is no owner.
 */
package icons;

/**
 * The value of a "slots" cell (see {@link SlotsHandler}): the slots as a
 * {@link ModelCollectionEditor} lists them, with the view that shows the editor and the
 * repository of the slots' owner. Made for a term, it also keeps the link objects of the slots.
 */
public class SlotsEditor extends ViewCollectionEditor {

    private final JsonObject[] links;

    public SlotsEditor(CollectionProperty property, ActorEditorView view) {
        super(property, view, repositoryOf(property.getModelPropertyOwner()));
        this.links = new JsonObject[0];
    }

    public SlotsEditor(DiagramElement term, String name, DiagramElement[] others, JsonObject[] links, ActorEditorView view) {
        super(term, name, others, view, term == null ? null : repositoryOf(term.getMetaModelElement()));
        // The caller's array is cloned, so later changes to it don't reach the editor, and a null
        // array becomes an empty one.
        this.links = links == null ? new JsonObject[0] : links.clone();
    }

    private static ModelRepository repositoryOf(ModelElement2 owner) {
        return owner == null ? null : owner.getModelRepository();
    }

    /** The link objects of the slots, one per member, as the term gave them (none for a property). */
    public JsonObject[] getLinks() {
        // Returns a clone, so callers cannot replace entries of the stored array.
        return links.clone();
    }
}
