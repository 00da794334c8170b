/*
 * Writes an anchor element for each entry that is not suppressed, using the entry's anchor name as
 * both name and id. When a names collector is passed, it records the anchor under the entry's
 * subtitle, or else under the string form of its value.
 */
package icons;

/**
 * Writes where an entry of the content (a diagram's or an element's part, {@link ItemNode})
 * starts: an anchor named after the entry that links in the document point to. A suppressed entry
 * writes nothing. The anchor is no content of its own.
 */
public class NodeExporter implements ItemExporter {

	public void export(ContentItem source, XmlElement target, AnchorContext names, ExportContext context) {
		ItemNode node = (ItemNode) source;
		if (node.isSuppressed()) {
			return;
		}
		String id = node.getAnchorName();
		XmlElement anchor = target.add("a");
		anchor.setAttribute("name", id);
		anchor.setAttribute("id", id);
		if (names != null) {
			String title = node.getSubtitle();
			names.add(new AnchorContext(title != null ? title : String.valueOf(node.getValue()), id));
		}
	}
}
