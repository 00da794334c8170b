/*
 * Writes one paragraph per model element into the target XML element and registers its anchors in
 * the AnchorContext when one was given.
 */
package icons;

import com.vp.plugin.model.IModelElement;

/**
 * The XML output a shape of the content is exported into: the target element and the anchors
 * of the export, which links to the shape and its model element are resolved against.
 */
public class ShapeExportContext {
	private final XmlElement target;
	private final AnchorContext names;

	public ShapeExportContext(XmlElement target, AnchorContext names) {
		this.target = target;
		this.names = names;
	}

	/**
	 * Writes the element's name as a paragraph anchored at the element's id; with a shape id, an
	 * empty anchor for the shape follows, so links to either id land here. Both anchors are
	 * registered under the element's name. A null element writes nothing.
	 */
	public void write(IModelElement element, String shapeId) {
		if (element == null) {
			return;
		}
		String name = element.getName();
		// An element without a name still gets its paragraph and anchors, with empty text.
		if (name == null) {
			name = "";
		}
		XmlElement paragraph = target.add("p");
		paragraph.setAttribute("class", "Element");
		String id = element.getId();
		if (id != null) {
			paragraph.setAttribute("id", id);
			register(name, id);
		}
		// Skipped when the shape id equals the element id, so no id appears twice. For example,
		// element id E1 with shape id S1 gives the paragraph id E1 and an inner anchor S1, and
		// both are registered.
		if (shapeId != null && !shapeId.equals(id)) {
			paragraph.add("a").setAttribute("id", shapeId);
			register(name, shapeId);
		}
		ExportUtil.writePlain(paragraph, name);
	}

	private void register(String name, String id) {
		if (names != null) {
			names.add(new AnchorContext(name, id));
		}
	}
}
