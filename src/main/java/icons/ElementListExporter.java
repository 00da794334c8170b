/*
 * Turns an ElementListItem into a p element under the target, styled by a class built from the
 * item's position, carrying the element's id as anchor and the element's name as plain text. It
 * records the name and id in the anchor context so that links can reach the paragraph. Subclasses
 * reuse the title field and the shared lookup of a diagram's elements.
 */
package icons;

import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IModelElement;

/**
 * Writes a model element listed in the content ({@link ElementListItem}) as a paragraph of its
 * list style ("List" and its level), with the element's id as anchor. Report writers that list
 * the elements of a diagram under a title extend it.
 */
public class ElementListExporter implements ItemExporter {
	/** The title written above the list of a diagram's elements. */
	protected String title = Messages.getInstance().getString("Child Elements");

	public void export(ContentItem source, XmlElement target, AnchorContext names, ExportContext context) {
		// The cast requires the source to be an ElementListItem; any other ContentItem throws
		// ClassCastException.
		ElementListItem item = (ElementListItem) source;
		IModelElement element = item.getElement();
		XmlElement paragraph = target.add("p");
		// Position 2 gives the class "List2".
		paragraph.setAttribute("class", "List" + item.getPosition());
		String id = element.getId();
		if (id != null) {
			paragraph.setAttribute("id", id);
		}
		String name = element.getName();
		// A null name is written as empty text, so the paragraph still appears.
		ExportUtil.writePlain(paragraph, name == null ? "" : name);
		// Only elements with an id get an anchor entry, and only when a context to collect it is
		// given.
		if (id != null && names != null) {
			names.add(new AnchorContext(name, id));
		}
	}

	/**
	 * The elements drawn on the diagram: the ones the report keeps for it when the context keeps
	 * them (so every writer sees the same list), else the diagram's own.
	 */
	protected IDiagramElement[] getDiagramElements(IDiagramUIModel diagram, ReportContext context) {
		// An HtmlTable2 context supplies the list through getElements with false; any other
		// context falls back to the diagram's own array.
		if (context instanceof HtmlTable2) {
			return ((HtmlTable2) context).getElements(diagram, false);
		}
		return diagram.toDiagramElementArray();
	}
}
