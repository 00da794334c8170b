/*
 * Adds a break for a content group item only when the base class says the item should render.
 */
package icons;

public class ParagraphBreakRenderer extends RelationshipRendererBase implements ElementRenderer {
    public void render(ContentItem item, DocWriter writer, ExportContext exportContext) {
        if (super.shouldRender((ContentGroupItem)item)) {
            writer.addBreak();
        }
    }
}
