/*
 * XML exporter for TextContentItem that writes the item's text into the element's text target. The
 * text is written either normally or through a scaled path.
 */
package icons;

public class TextShapeExporter implements ItemExporter {
    // export text content
    public void export(ContentItem source,
                       XmlElement target,
                       AnchorContext names,
                       ExportContext context) {
        String text = ((TextContentItem) source).getText();
        ExportUtil.writeText(text, ExportUtil.textTarget(target), context);
    }

    /**
     * TableExporter calls this for table cells, passing the measured cell span minus 6 as scale;
     * names is not passed on, and the Object source must be a TextContentItem.
     */
    public void exportTextScaled(Object source,
                                 XmlElement target,
                                 double scale,
                                 AnchorContext names,
                                 ExportContext context) {
        String text = ((TextContentItem) source).getText();
        ExportUtil.writeScaledText(text, scale, ExportUtil.textTarget(target), false, null, context, null);
    }
}
