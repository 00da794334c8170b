/*
 * Opens a GoalsEditor for a collection or term named "goals2" and leaves every other name to
 * DefaultHandler. The repository stored at construction goes to the editor, while the call's
 * editor context goes only to the fallback.
 */
package icons;

public class GoalsHandler extends DefaultHandler {
    private ActorEditorView source;
    private ModelRepository context;

    GoalsHandler(ActorEditorView source, ModelRepository context) {
        this.source = source;
        this.context = context;
    }

    @Override
    public HandlerResult handle(CollectionProperty collProp, EditorContext context) {
        // The name must equal "goals2" exactly.
        if ("goals2".equals(collProp.getName())) {
            return new HandlerResult(new GoalsEditor(collProp, source, this.context));
        }
        return super.handle(collProp, context);
    }

    @Override
    public HandlerResult handleTerm(DiagramElement term, String name, DiagramElement[] others, JsonObject[] links, boolean selectMany, EditorContext context) {
        // The term path matches the same name and forwards the other elements to the editor.
        if ("goals2".equals(name)) {
            return new HandlerResult(new GoalsEditor(term, name, others, source, this.context));
        }
        return super.handleTerm(term, name, others, links, selectMany, context);
    }
}
