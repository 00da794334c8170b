/*
 * Two entry points for choosing an editor; returning null declines and lets HandlerChain ask the
 * next handler.
 */
package icons;

public interface TermHandler {
    HandlerResult handle(CollectionProperty collProp, EditorContext context);

    HandlerResult handleTerm(DiagramElement term, String name, DiagramElement[] others, JsonObject[] links, boolean selectMany, EditorContext context);
}
