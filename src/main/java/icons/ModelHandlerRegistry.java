package icons;

import java.util.HashMap;
import java.util.Map;

/* This implements a Factory pattern in which the client can specify a ContentItem
   and the factory will return an instance of the appropriate ModelExportHandler
   implementation that handles that ContentItem
 */
public class ModelHandlerRegistry {
    /**
     * Built eagerly when the class loads. It shares one handler table for all lookups.
     */
    private static ModelHandlerRegistry instance = new ModelHandlerRegistry();

    public static ModelHandlerRegistry getInstance() {
        return instance;
    }

    /**
     * Keys are exact runtime classes, matched with item.getClass(), so subclasses are not found.
     * The key set matches ExporterRegistry's.
     */
    private Map handlerClasses = new HashMap();

    private ModelHandlerRegistry() {
        handlerClasses.put(ModelObjectItem.class, ModelObjectHandler.class);
        handlerClasses.put(DiagramItem.class, DiagramHandler.class);
        handlerClasses.put(Separator2.class, NoOpHandler.class);
        handlerClasses.put(ContentGroupItem.class, ElementSpaceHandler.class);
        handlerClasses.put(ElementListItem.class, LinkHandler.class);
        handlerClasses.put(LabelItem.class, ModelLabelHandler.class);
        handlerClasses.put(TableBuilder2.class, TableHandler.class);
        handlerClasses.put(ShapeItem.class, ShapeElementHandler.class);
        handlerClasses.put(TextContentItem.class, ElementNameHandler.class);
        handlerClasses.put(NoteItem.class, ContentBlockHandler.class);
        handlerClasses.put(TextualAnalysisItem.class, TextualAnalysisHandler.class);
        handlerClasses.put(ItemNode.class, ModelValueHandler.class);
        handlerClasses.put(ItemTerminator.class, DiagramTypeHandler2.class);
        handlerClasses.put(StringItem.class, ProjectSectionHandler.class);
        handlerClasses.put(TableContentItem.class, NoteHandler2.class);
    }

    /**
     * Returns a new handler per call, or null, after logging, when no class is registered or
     * instantiation fails. Callers must check for null.
     */
    public ModelExportHandler createHandler(ContentItem item) {
        ModelExportHandler handler = null;
        // get the class from the table
        Class handlerClass = (Class) handlerClasses.get(item.getClass());
        // try to instantiate and error if it fails
        if (handlerClass != null) {
            try {
                // create an instance of the class and cast to ModelExportHandler
                handler = (ModelExportHandler) handlerClass.newInstance();
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        } else {
            ErrorLogger.logMessage("not handler class for: " + item);
        }
        return handler;
    }
}
