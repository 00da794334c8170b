/*
 * A renderer that writes nothing, registered for items that produce no output.
 */
package icons;

public class NoOpRenderer implements ElementRenderer {
    public void render(ContentItem item, DocWriter writer, ExportContext exportContext) {
    }
}
