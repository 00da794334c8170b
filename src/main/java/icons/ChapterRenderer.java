/*
 * Renders a model item as a section header. It uses a new DiagramHeaderWriter and passes the
 * item's model, the export context, a null third argument and the item's indent.
 */
package icons;

public class ChapterRenderer implements ElementRenderer {
    public void render(ContentItem item, DocWriter writer, ExportContext exportContext) {
        ModelItem2 modelItem = (ModelItem2)item;
        DiagramHeaderWriter header = new DiagramHeaderWriter();
        header.writeHeaderWithLabelAndIndex(
                modelItem.getModel(), exportContext, null, modelItem.getIndent()
        );
    }
}
