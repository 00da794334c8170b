package icons;

import java.util.HashMap;
import java.util.Map;

/* This implements a Factory pattern in which the client can specify a ContentItem
   and the factory will return an instance of the appropriate ItemExporter implementation
   that handles that ContentItem
 */
public class ExporterRegistry {
    /**
     * Built eagerly when the class loads, so one shared table serves every lookup.
     */
    private static ExporterRegistry instance = new ExporterRegistry();

    public static ExporterRegistry getInstance() {
        return instance;
    }

    /**
     * Keys are exact runtime classes, and the lookup uses item.getClass(). A subclass of a
     * registered item type therefore finds no exporter.
     */
    private Map handlerClasses = new HashMap();

    private ExporterRegistry() {
        handlerClasses.put(ModelItem2.class, ModelItemExporter.class);
        handlerClasses.put(DiagramItem.class, DiagramItemExporter.class);
        handlerClasses.put(Separator2.class, SeparatorExporter.class);
        handlerClasses.put(ContentGroupItem.class, ZeroWidthExporter.class);
        handlerClasses.put(ElementListItem.class, ElementListExporter.class);
        handlerClasses.put(LabelItem.class, IdentifiedExporter.class);
        handlerClasses.put(TableBuilder2.class, TableExporter.class);
        handlerClasses.put(ShapeItem.class, ShapeElementExporter.class);
        handlerClasses.put(TextContentItem.class, TextShapeExporter.class);
        handlerClasses.put(NoteItem.class, PlainTextExporter.class);
        handlerClasses.put(TextualAnalysisItem.class, TextualAnalysisExporter.class);
        handlerClasses.put(ItemNode.class, NodeExporter.class);
        handlerClasses.put(ItemTerminator.class, TerminatorExporter.class);
        handlerClasses.put(StringItem.class, ProjectSectionExporter.class);
        handlerClasses.put(TableContentItem.class, TableContentExporter.class);
    }

    /**
     * Returns a new exporter on every call, or null when no class is registered or instantiation
     * fails. Both cases are logged, so callers must check for null.
     */
    public ItemExporter createHandler(ContentItem item) {
        ItemExporter exporter = null;
        // get the class from the table
        Class handlerClass = (Class) handlerClasses.get(item.getClass());
        // try to instantiate and error if it fails
        if (handlerClass != null) {
            try {
                // create an instance of the class and cast to ItemExporter
                exporter = (ItemExporter) handlerClass.newInstance();
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        } else {
            ErrorLogger.logMessage("no handler class for: " + item);
        }
        return exporter;
    }
}
