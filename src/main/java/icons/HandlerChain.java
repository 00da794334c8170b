/*
 * Picks an editor by asking an ordered array of TermHandlers in turn and returning the value of
 * the first non-null HandlerResult. The static factories build chains for fixed handler kinds or
 * from a list of element type names. Each handler defined here extends or is DefaultHandler, which
 * never returns null, so in these chains the first handler always decides.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;

public final class HandlerChain {
    private final TermHandler[] handlers;

    private HandlerChain(TermHandler[] handlers) {
        this.handlers = handlers;
    }

    /**
     * Returns null only when every handler declines; a handler may also accept with a null value,
     * which looks the same to the caller.
     */
    public final Object handle(CollectionProperty collProp, EditorContext context) {
        for (TermHandler handler : handlers) {
            HandlerResult result = handler.handle(collProp, context);
            // A null result means this handler declined.
            if (result != null) {
                return result.value;
            }
        }
        return null;
    }

    public final Object handleTerm(DiagramElement term, String name, DiagramElement[] others, JsonObject[] links, boolean selectMany, EditorContext context) {
        for (TermHandler handler : handlers) {
            HandlerResult result = handler.handleTerm(term, name, others, links, selectMany, context);
            if (result != null) {
                return result.value;
            }
        }
        return null;
    }

    /**
     * The factories build single-handler chains.
     */
    public static HandlerChain defaultHandlers() {
        return new HandlerChain(new TermHandler[] {
            new DefaultHandler()
        });
    }

    public static HandlerChain glossaryHandlers(ActorEditorView parent, ModelRepository model) {
        return new HandlerChain(new TermHandler[] {
            new GlossaryHandler(parent, model)
        });
    }

    public static HandlerChain slotsHandlers(ActorEditorView parent, ModelRepository model) {
        return new HandlerChain(new TermHandler[] {
            new SlotsHandler(parent, model)
        });
    }

    public static HandlerChain goalsHandlers(ActorEditorView parent, ModelRepository model) {
        return new HandlerChain(new TermHandler[] {
            new GoalsHandler(parent, model)
        });
    }

    /**
     * Adds each handler kind at most once, in the order its type first appears; for example
     * {"Actor", "Glossary", "Actor", "Foo"} gives Goals, Glossary, Default.
     */
    public static HandlerChain forTypes(String[] types, EditorContext context) {
        Collection collection = new ArrayList();
        if (types != null) {
            boolean glossarySet = false;
            boolean slotsSet = false;
            boolean goalsSet = false;
            boolean defaultSet = false;
            for (String type : types) {
                if ("Glossary".equals(type)) {
                    if (!glossarySet) {
                        // Handlers built here get a null view, unlike the named factories.
                        collection.add(new GlossaryHandler(null, context.getModelRepository()));
                        glossarySet = true;
                    }
                }
                else if ("InstanceSpecification".equals(type)) {
                    if (!slotsSet) {
                        collection.add(new SlotsHandler(null, context.getModelRepository()));
                        slotsSet = true;
                    }
                }
                else if ("Actor".equals(type)) {
                    if (!goalsSet) {
                        collection.add(new GoalsHandler(null, context.getModelRepository()));
                        goalsSet = true;
                    }
                }
                else {
                    // Any unrecognised type name adds the default handler.
                    if (!defaultSet) {
                        collection.add(new DefaultHandler());
                        defaultSet = true;
                    }
                }
            }
        }
        // A null or empty type list still yields a working default chain.
        if (collection.size() == 0) {
            collection.add(new DefaultHandler());
        }
        return new HandlerChain((TermHandler[]) collection.toArray(new TermHandler[collection.size()]));
    }
}
