/*
 * Exports every separator as an empty hr element added to the target, and does not use the item,
 * anchors or context.
 */
package icons;

/**
 * Writes a separator ({@link Separator2}) between two sections of a document written as one
 * file: a horizontal rule.
 */
public class SeparatorExporter implements ItemExporter {

	public void export(ContentItem source, XmlElement target, AnchorContext names, ExportContext context) {
		target.add("hr");
	}
}
