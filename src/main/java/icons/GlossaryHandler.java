/*
 * Opens a LabelsEditor for a collection or term named "labels" and leaves every other name to
 * DefaultHandler. The repository given at construction, not the per-call editor context, goes to
 * the editor.
 */
package icons;

public class GlossaryHandler extends DefaultHandler {
    private ActorEditorView source;
    private ModelRepository context;

    GlossaryHandler(ActorEditorView source, ModelRepository context) {
        this.source = source;
        this.context = context;
    }

    @Override
    public HandlerResult handle(CollectionProperty collProp, EditorContext context) {
        // The field this.context is the repository; the parameter context is the editor context
        // passed to the superclass.
        if ("labels".equals(collProp.getName())) {
            return new HandlerResult(new LabelsEditor(collProp, source, this.context));
        }
        return super.handle(collProp, context);
    }

    @Override
    public HandlerResult handleTerm(DiagramElement term, String name, DiagramElement[] others, JsonObject[] links, boolean selectMany, EditorContext context) {
        // The name comes from the term call's arguments rather than a property object, but the
        // match is the same.
        if ("labels".equals(name)) {
            return new HandlerResult(new LabelsEditor(term, name, others, source, this.context));
        }
        return super.handleTerm(term, name, others, links, selectMany, context);
    }
}
