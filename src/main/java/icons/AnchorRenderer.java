/*
 * Writes an item node into the document as an HTML named anchor, such as <a name="x"/>, and writes
 * nothing when the node is suppressed.
 */
package icons;

public class AnchorRenderer implements ElementRenderer {
    public void render(ContentItem item, DocWriter writer, ExportContext exportContext) {
        ItemNode anchorItem = (ItemNode)item;
        if (anchorItem.isSuppressed()) {
            return;
        }
        String anchor = anchorItem.getAnchorName();
        writer.writeHtml("<a name=\"" + anchor + "\"/>");
    }
}
