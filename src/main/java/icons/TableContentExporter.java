/*
 * Writes a TableContentItem's text into an XML export target, either as it is or scaled for a
 * table cell, through ExportUtil.
 */
package icons;

/**
 * Writes the text of a table cell item ({@link TableContentItem}); in a table the text is kept
 * to the width of its cell.
 */
public class TableContentExporter implements ItemExporter {

	public void export(ContentItem source, XmlElement target, AnchorContext names, ExportContext context) {
		// The cast means any other item type throws ClassCastException here.
		String text = ((TableContentItem) source).getText();
		ExportUtil.writeText(text, ExportUtil.textTarget(target), context);
	}

	/** Table variant of export: the text goes into a span of the given width (pixels). */
	public void exportTableContentScaled(Object source, XmlElement target, double scale, AnchorContext names,
			ExportContext context) {
		String text = ((TableContentItem) source).getText();
		// The scale and naming context are passed through to ExportUtil, which does the scaling.
		ExportUtil.writeScaledText(text, scale, ExportUtil.textTarget(target), false, null, context, names);
	}
}
