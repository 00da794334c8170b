/*
 * Casts the source to ItemTerminator and, unless the terminator is stopped, ends each child
 * element of the target through ExportUtil.endElement.
 */
package icons;

/**
 * Closes the part of the document that an entry ({@link ItemNode}) opened: everything written
 * into the target so far is ended, so no element of the entry is left empty or open. A stopped
 * terminator ends nothing.
 */
public class TerminatorExporter implements ItemExporter {

	public void export(ContentItem source, XmlElement target, AnchorContext names, ExportContext context) {
		// The cast fails with ClassCastException for any source that is not an ItemTerminator.
		ItemTerminator terminator = (ItemTerminator) source;
		if (terminator.isStopped()) {
			return;
		}
		for (XmlElement child : target.getElements()) {
			ExportUtil.endElement(child);
		}
	}
}
