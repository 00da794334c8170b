/*
 * Opens a SlotsEditor for a collection or term named "slots" and leaves every other name to
 * DefaultHandler. Only the term path forwards the link objects to the editor.
 */
package icons;

public class SlotsHandler extends DefaultHandler {
    private ActorEditorView source;
    private ModelRepository context;

    SlotsHandler(ActorEditorView source, ModelRepository context) {
        this.source = source;
        this.context = context;
    }

    @Override
    public HandlerResult handle(CollectionProperty collProp, EditorContext context) {
        if ("slots".equals(collProp.getName())) {
            // The property path has no link objects, so the editor gets only the property and
            // view.
            return new HandlerResult(new SlotsEditor(collProp, source));
        }
        return super.handle(collProp, context);
    }

    @Override
    public HandlerResult handleTerm(DiagramElement term, String name, DiagramElement[] others, JsonObject[] links, boolean selectMany, EditorContext context) {
        if ("slots".equals(name)) {
            // The links array is passed along with the other elements.
            return new HandlerResult(new SlotsEditor(term, name, others, links, source));
        }
        return super.handleTerm(term, name, others, links, selectMany, context);
    }
}
