/*
 * Renders each top-level item of a content tree in order. For each item it gets a new renderer
 * from the registry and writes through the context's writer.
 */
package icons;

public class ContentWalker {
    public void renderAll(ContentTree tree, ExportContext context) {
        ContentItem[] items = tree.getItems();
        if (items == null) return;
        for (ContentItem item : items) {
            // Separators are skipped here, and items with no registered renderer are skipped after
            // the registry logs an error.
            if (! (item instanceof Separator2)) {
                ElementRenderer renderer = RendererRegistry.getInstance().createRenderer(item);
                if (renderer != null) {
                    renderer.render(item, context.getWriter(), context);
                }
            }
        }
    }
}
