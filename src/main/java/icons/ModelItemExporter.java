/*
 * Turns one ModelItem2 into a heading element in the target XML. When both an id and a names list
 * exist, it also records the anchor there.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;

/**
 * Writes a diagram of the content ({@link ModelItem2}) as a chapter heading at its indent level
 * (h1 for level 0, at most h6), with the diagram's id as anchor, listed in the table of contents.
 */
public class ModelItemExporter implements ItemExporter {

	public void export(ContentItem source, XmlElement target, AnchorContext names, ExportContext context) {
		ModelItem2 item = (ModelItem2) source;
		IDiagramUIModel diagram = item.getModel();
		// Indent 0 gives h1 and indent 2 gives h3; a negative indent is clamped to h1 and an
		// indent of 6 or more to h6.
		int level = Math.max(1, Math.min(6, item.getIndent() + 1));
		XmlElement heading = target.add("h" + level);
		String id = diagram.getId();
		if (id != null) {
			heading.setAttribute("id", id);
		}
		String name = diagram.getName();
		ExportUtil.writePlain(heading, name == null ? "" : name);
		// Without an id there is no anchor to link to, so nothing is added to the names.
		if (id != null && names != null) {
			names.add(new AnchorContext(name, id));
		}
	}
}
