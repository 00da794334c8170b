/*
 * Looks up named sections, rows, cells and masters in a Visio drawing held as an XmlElement tree.
 * A missing part gives null or the caller's default instead of an error. findNamedChild is the
 * lookup the cell readers build on: getStringValue reads the V attribute of the cell it finds, and
 * getBooleanValue parses that string.
 */
package icons;

/**
 * Helpers for reading the shapes of a Visio XML drawing, where a named section, row or cell is
 * an element with an N attribute (e.g. &lt;Section N="User"&gt;) and a cell keeps its value in
 * its V attribute.
 */
public final class XmlUtils {

	private XmlUtils() {
	}

	/** The first child with the given tag whose N (or Name) attribute is name; null if none. */
	public static XmlElement findNamedChild(XmlElement parent, String tag, String name) {
		if (parent == null) {
			return null;
		}
		for (XmlElement child : parent.getElements(tag)) {
			// N is checked first, and Name only when N is absent, so an element whose N does not
			// match is skipped even if its Name would match. Example: <Cell N="Width" V="2"/> is
			// found by the name Width.
			String n = child.getAttribute("N");
			if (n == null) {
				n = child.getAttribute("Name");
			}
			if (name.equals(n)) {
				return child;
			}
		}
		return null;
	}

	/** The value (V attribute) of the named cell of a row; the default when it is missing. */
	public static String getStringValue(XmlElement row, String cell, String defaultValue) {
		XmlElement c = findNamedChild(row, "Cell", cell);
		String value = c == null ? null : c.getAttribute("V");
		return value != null ? value : defaultValue;
	}

	/** The named cell's value as a flag ("1" or "true" is true); the default when missing. */
	public static boolean getBooleanValue(XmlElement row, String cell, boolean defaultValue) {
		String value = getStringValue(row, cell, null);
		if (value == null) {
			return defaultValue;
		}
		value = value.trim();
		// A value that is present but is not "1" or "true" (any case, after trimming) gives false
		// rather than the default, so "0", "yes" and "" all give false.
		return value.equals("1") || value.equalsIgnoreCase("true");
	}

	/** All text inside the first child with the given name; null when there is no such child. */
	public static String getElementText(XmlElement element, String childName) {
		XmlElement child = element.getChild(childName, 0);
		if (child == null) {
			return null;
		}
		String text = child.getText();
		// A child with no text gives "", so null only ever means the child is missing.
		return text == null ? "" : text;
	}

	/** The shape's text, without surrounding white space; null when the shape has no text. */
	public static String getShapeText(XmlElement shape) {
		String text = getElementText(shape, "Text");
		return text == null ? null : text.trim();
	}

	/** The name the shape is labelled with (its Name, else NameU attribute); null if none. */
	public static String getShapeLabel(XmlElement shape) {
		// Name comes before NameU here, the reverse of the order getMasterName uses.
		String label = shape.getAttribute("Name");
		return label != null ? label : shape.getAttribute("NameU");
	}

	/**
	 * The name of the master the shape is an instance of (the NameU, else Name, of the Master
	 * of the document's Masters section whose ID the shape's Master attribute gives); null when
	 * the shape has no master or the master is not in the document.
	 */
	public static String getMasterName(XmlElement shape) {
		String masterId = shape.getAttribute("Master");
		// A shape with no Master attribute, or with no root, stops here with null, so masterId is
		// never null in the loop below.
		XmlElement root = masterId == null ? null : shape.getRoot();
		XmlElement masters = root == null ? null : root.getChild("Masters", 0);
		if (masters == null) {
			return null;
		}
		// IDs are compared as exact strings and the first matching Master decides; the null check
		// covers getChildren returning no iterator.
		for (java.util.Iterator<XmlElement> i = masters.getChildren("Master"); i != null && i.hasNext();) {
			XmlElement master = i.next();
			if (masterId.equals(master.getAttribute("ID"))) {
				String name = master.getAttribute("NameU");
				return name != null ? name : master.getAttribute("Name");
			}
		}
		return null;
	}
}
