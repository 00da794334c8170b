package icons;

/**
 * Writes one kind of content item of a generated document into the XML of the export.
 */
public interface ItemExporter {
	/**
	 * Writes the item under the target node; anchors (bookmarks) written are recorded in the
	 * names (which may be null).
	 */
	void export(ContentItem source, XmlElement target, AnchorContext names, ExportContext context);
}
