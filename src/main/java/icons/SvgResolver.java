/*
 * Builds an id-to-element map by walking the whole DOM tree once in the constructor, so find looks
 * ids up without searching the document again. register lets later code add entries or overwrite
 * them.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Finds the elements of an SVG document by their id, for references such as
 * <code>xlink:href="#id"</code>. The ids are indexed once, when the resolver is made.
 */
public class SvgResolver {

	/**
	 * Holds the first element for each id; later elements with the same id in the document are
	 * skipped.
	 */
	private final Map<String, Element> elements = new HashMap<String, Element>();

	public SvgResolver(Document document) {
		// A null document, or one without a root, leaves the map empty.
		if (document != null && document.getDocumentElement() != null) {
			index(document.getDocumentElement());
		}
	}

	private void index(Element element) {
		// DOM gives an empty string for a missing attribute, so such elements are not indexed, but
		// their children still are.
		String id = element.getAttribute("id");
		if (id.length() > 0 && !elements.containsKey(id)) {
			elements.put(id, element);
		}
		NodeList children = element.getChildNodes();
		// Preorder walk over element children only; text and comment nodes are skipped, and the
		// recursion depth equals the tree depth.
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				index((Element) child);
			}
		}
	}

	/** The element with the id (the first one in document order), or null. */
	public Element find(String id) {
		return id == null ? null : elements.get(id);
	}

	/** Adds or replaces an element under its id (for elements made after the document was read). */
	public void register(String id, Element element) {
		// Unlike index, this overwrites an existing entry.
		elements.put(id, element);
	}
}
