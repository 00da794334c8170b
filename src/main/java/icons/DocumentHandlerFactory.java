/*
 * Maps document model spec classes to the handler classes that build content for them, and creates
 * a new handler for each request. The single instance is built in a static initializer, so the map
 * is filled once at class load.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

public class DocumentHandlerFactory {
    private static DocumentHandlerFactory instance;

    static {
        instance = new DocumentHandlerFactory();
    }

    public static DocumentHandlerFactory getInstance() { return instance; }

    private Map handlers = new HashMap();

    private DocumentHandlerFactory() {
        handlers.put(DiagramListSpec.class, DiagramListBuilder.class);
        handlers.put(DiagramImageContent.class, DiagramImageBuilder.class);
        handlers.put(ElementLoopSpec.class, ElementLoopProcessor.class);
        handlers.put(PropertySpec.class, RequirementScope.class);
        handlers.put(CustomContent.class, CustomContentBuilder.class);
        handlers.put(BlankContentSpec.class, BlankContentHandler.class);
        handlers.put(ContentElementSpec.class, ContentElementHandler.class);
    }

    /**
     * Lookup uses the exact runtime class, so a subclass of a registered spec finds no handler. An
     * unregistered class and a failed instantiation are both logged and return null, so callers
     * must check the result for null.
     */
    public PropertyHandler3 createHandler(Object element) {
        PropertyHandler3 handler = null;
        // A null element throws NullPointerException here.
        Class clazz = (Class) handlers.get(element.getClass());
        if (clazz != null) {
            try {
                handler = (PropertyHandler3) clazz.newInstance();
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        } else {
            ErrorLogger.logError("no document model handler class for: " + element);
        }
        return handler;
    }
}
