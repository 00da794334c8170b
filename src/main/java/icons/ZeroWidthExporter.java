package icons;

// writes a zero width space for a group that is renderable
public class ZeroWidthExporter extends RelationshipRendererBase implements ItemExporter {
    public void export(ContentItem source,
                       XmlElement target,
                       AnchorContext names,
                       ExportContext context) {

        // Only U+200B is appended, so a renderable group leaves no visible text. A group that is
        // not renderable writes nothing.
        if (super.isRenderable(((ContentGroupItem) source)))
            ExportUtil.textTarget(target).appendText("\u200B");
    }
}
