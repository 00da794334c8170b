/*
 * Maps each content item class to the renderer class that writes it, and creates a new renderer on
 * each call. The one shared instance is built in a static initializer, so registration happens
 * once at class load. The content walker and the grid cells both get their renderers here.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

public class RendererRegistry {
    private static RendererRegistry instance;

    static {
        instance = new RendererRegistry();
    }

    public static RendererRegistry getInstance() { return instance; }

    private Map renderers = new HashMap();

    /**
     * Separators and item terminators map to the no-op renderer, so they resolve without logging a
     * missing handler.
     */
    private RendererRegistry() {
        renderers.put(ModelItem2.class, ChapterRenderer.class);
        renderers.put(DiagramItem.class, DiagramRenderer.class);
        renderers.put(Separator2.class, NoOpRenderer.class);
        renderers.put(ContentGroupItem.class, ParagraphBreakRenderer.class);
        renderers.put(ElementListItem.class, ElementListRenderer.class);
        renderers.put(LabelItem.class, LinkRenderer.class);
        renderers.put(TableBuilder2.class, GridRenderer.class);
        renderers.put(ShapeItem.class, ShapeRenderer.class);
        renderers.put(TextContentItem.class, TextRenderer.class);
        renderers.put(NoteItem.class, NoteRenderer.class);
        renderers.put(TextualAnalysisItem.class, TextualAnalysisRenderer.class);
        renderers.put(ItemNode.class, AnchorRenderer.class);
        renderers.put(ItemTerminator.class, NoOpRenderer.class);
        renderers.put(StringItem.class, SpecialListRenderer.class);
        renderers.put(TableContentItem.class, TableContentRenderer.class);
    }

    /**
     * Lookup is by exact runtime class, with no search of superclasses. An unknown class or a
     * failed instantiation is logged and gives null, and a null item throws NullPointerException.
     */
    public ElementRenderer createRenderer(ContentItem element) {
        ElementRenderer renderer = null;
        Class clazz = (Class) renderers.get(element.getClass());
        if (clazz != null) {
            try {
                renderer = (ElementRenderer) clazz.newInstance();
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        } else {
            ErrorLogger.logError("no handler class for: " + element);
        }
        return renderer;
    }
}
