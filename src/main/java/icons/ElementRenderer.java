/*
 * Contract for writing one content item to a document writer within an export context.
 */
package icons;

public interface ElementRenderer {
    public void render(ContentItem item, DocWriter writer, ExportContext exportContext);
}
