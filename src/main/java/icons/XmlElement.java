/*
 * Mutable XML tree node: a name, an insertion-ordered attribute map and an ordered content list
 * mixing child XmlElements and XmlText runs, each pointing back through the parent field it
 * inherits. addChild and removeChild keep content and parent links in step, appendText merges
 * adjacent text, and write renders the subtree, indenting only where content holds no text. Most
 * getters and setters are thin aliases of a few core methods such as getChild, getElements,
 * getAttribute and setAttribute, so behavior changes belong in those. XmlDocument fills the tree
 * while reading and drives write when serializing.
 */
package icons;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An element of an in-memory XML tree: a name, attributes in the order they were set, and
 * content made of child elements and text runs. An element without a name is the document node
 * of an {@link XmlDocument}; its child elements are the top-level elements of the document.
 * <p>
 * Simple values (getString/setString, getInt/setInt and their kin) are kept as attributes.
 * Missing or unparsable values read back as the given default, or as null, 0 and false.
 */
public class XmlElement extends XmlNode {

	/**
	 * Null only for a document node, which writes just its content and no tag.
	 */
	private String name;
	/**
	 * A LinkedHashMap keeps attributes in the order first set, so output order is stable; setting
	 * an existing key keeps its place.
	 */
	private final Map<String, String> attributes = new LinkedHashMap<String, String>();
	/**
	 * Holds child elements and text runs in document order; every node in it has this element as
	 * parent.
	 */
	private final List<XmlNode> content = new ArrayList<XmlNode>();

	public XmlElement(String name) {
		this.name = name;
	}

	// ---------------------------------------------------------------- names and structure

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTagName() {
		return name;
	}

	/** The name without its namespace prefix, e.g. "Extend" for "UML:Extend". */
	public String getLocalName() {
		if (name == null) {
			return null;
		}
		int colon = name.indexOf(':');
		// Everything after the first colon, e.g. "a:b:c" gives "b:c".
		return colon < 0 ? name : name.substring(colon + 1);
	}

	/** True for the nameless node that holds the top-level elements of a document. */
	public boolean isDocumentNode() {
		return name == null;
	}

	/**
	 * Null for a node that no content list holds, as addChild sets the link and removeChild and
	 * clear reset it.
	 */
	public XmlElement getParent() {
		return parent;
	}

	/**
	 * The root element of the document that holds this element: the outermost named ancestor.
	 * On a document node it is the first top-level element.
	 */
	public XmlElement getRoot() {
		if (isDocumentNode()) {
			return firstChildElement();
		}
		XmlElement e = this;
		// Stops below the document node, so an attached element yields its top-level ancestor,
		// while a detached element yields its outermost ancestor, possibly itself.
		while (e.parent != null && !e.parent.isDocumentNode()) {
			e = e.parent;
		}
		return e;
	}

	/** Same as {@link #getRoot()}. */
	public XmlElement getRootElement() {
		return getRoot();
	}

	// ---------------------------------------------------------------- adding children

	/** Appends a new child element with the given name and returns it. */
	public XmlElement addChild(String childName) {
		return addChild(new XmlElement(childName));
	}

	/** Appends the element as the last child (detaching it from its old parent) and returns it. */
	public XmlElement addChild(XmlElement child) {
		// Detaching first keeps each node in at most one content list; re-adding an existing child
		// of this element moves it to the end.
		if (child.parent != null) {
			child.parent.content.remove(child);
		}
		child.parent = this;
		content.add(child);
		return child;
	}

	public XmlElement addElement(String childName) {
		return addChild(childName);
	}

	public XmlElement addElement(XmlElement child) {
		return addChild(child);
	}

	public XmlElement createChild(String childName) {
		return addChild(childName);
	}

	public XmlElement add(String childName) {
		return addChild(childName);
	}

	/** Removes the child node; returns whether it was a child of this element. */
	public boolean removeChild(XmlNode child) {
		// Works for text runs as well as elements; the parent link is cleared only when the node
		// was really found.
		if (content.remove(child)) {
			child.parent = null;
			return true;
		}
		return false;
	}

	/** Appends a text run, merging it with a text run that ends the content. */
	public void appendText(String text) {
		if (text == null) {
			return;
		}
		// E.g. appendText("a") then appendText("b") leaves one run "ab", while a child element in
		// between keeps two runs.
		if (!content.isEmpty() && content.get(content.size() - 1) instanceof XmlText) {
			((XmlText) content.get(content.size() - 1)).append(text);
		}
		else {
			// A new run gets its parent set directly, as addChild takes only elements.
			XmlText node = new XmlText(text);
			node.parent = this;
			content.add(node);
		}
	}

	// ---------------------------------------------------------------- reading children

	/** The child elements, in document order. */
	public List<XmlElement> getElements() {
		// A fresh list each call, so callers may change the tree while iterating over it.
		List<XmlElement> result = new ArrayList<XmlElement>();
		for (XmlNode node : content) {
			if (node instanceof XmlElement) {
				result.add((XmlElement) node);
			}
		}
		return result;
	}

	/** The child elements with the given name (all of them for a null name). */
	public List<XmlElement> getElements(String childName) {
		List<XmlElement> result = new ArrayList<XmlElement>();
		for (XmlNode node : content) {
			// A null name matches every child element, so getElements(null) equals getElements().
			if (node instanceof XmlElement && (childName == null || childName.equals(node.getName()))) {
				result.add((XmlElement) node);
			}
		}
		return result;
	}

	/** The index-th child element with the given name, or null when there are fewer. */
	public XmlElement getChild(String childName, int index) {
		int n = 0;
		for (XmlNode node : content) {
			// The counter advances only for matching elements because of short-circuit evaluation:
			// with children a, b, a, getChild("a", 1) returns the second a, which is the third
			// child.
			if (node instanceof XmlElement && childName.equals(node.getName()) && n++ == index) {
				return (XmlElement) node;
			}
		}
		return null;
	}

	public XmlElement getChild(String childName) {
		return getChild(childName, 0);
	}

	/** The index-th child element of any name, or null when there are fewer. */
	public XmlElement getChild(int index) {
		int n = 0;
		for (XmlNode node : content) {
			// Counts only elements, so text runs between them do not shift the index.
			if (node instanceof XmlElement && n++ == index) {
				return (XmlElement) node;
			}
		}
		return null;
	}

	public XmlElement getChildAt(int index) {
		return getChild(index);
	}

	public XmlElement getElement(String childName, int index) {
		return getChild(childName, index);
	}

	public XmlElement findChild(String childName, int index) {
		return getChild(childName, index);
	}

	public XmlElement firstChild() {
		return getChild(0);
	}

	public XmlElement firstChildElement() {
		return getChild(0);
	}

	public XmlElement firstElement() {
		return getChild(0);
	}

	/** The number of child elements. */
	public int getChildCount() {
		// Builds the element list just to count it, so the cost grows with the content size.
		return getElements().size();
	}

	/** The number of child elements with the given name. */
	public int getChildCount(String childName) {
		return getElements(childName).size();
	}

	public int countChildren(String childName) {
		return getChildCount(childName);
	}

	public int countElements(String childName) {
		return getChildCount(childName);
	}

	/** Iterates the child elements. */
	public Iterator<XmlElement> children() {
		return getElements().iterator();
	}

	/** Iterates the child elements with the given name. */
	public Iterator<XmlElement> children(String childName) {
		return getElements(childName).iterator();
	}

	public Iterator<XmlElement> getChildren() {
		return children();
	}

	public Iterator<XmlElement> getChildren(String childName) {
		return children(childName);
	}

	public Iterator<XmlElement> childIterator() {
		return children();
	}

	public Iterator<XmlElement> iterateChildren() {
		return children();
	}

	public Iterator<XmlElement> getChildElements() {
		return children();
	}

	public Iterator<XmlElement> elements(String childName) {
		return children(childName);
	}

	/** All content nodes (elements and text runs), in document order. */
	public List<XmlNode> getContents() {
		// A read-only view: changes must go through addChild, appendText and removeChild so that
		// parent links stay right.
		return Collections.unmodifiableList(content);
	}

	/**
	 * The rows of a Visio geometry section: the child elements named Row or carrying a row
	 * index (IX) attribute.
	 */
	public Iterator<XmlElement> getGeomRows() {
		List<XmlElement> rows = new ArrayList<XmlElement>();
		for (XmlElement e : getElements()) {
			// A child counts as a row when it is named Row or has an IX attribute, whatever its
			// name.
			if ("Row".equals(e.getName()) || e.hasAttribute("IX")) {
				rows.add(e);
			}
		}
		return rows.iterator();
	}

	/** The type of a Visio geometry row: its T attribute, else its element name. */
	public String getRowType() {
		String type = getAttribute("T");
		// An element without T reports its own tag name as the type.
		return type != null ? type : name;
	}

	// ---------------------------------------------------------------- text

	/** The text runs, in document order. */
	public List<XmlText> getTexts() {
		List<XmlText> result = new ArrayList<XmlText>();
		for (XmlNode node : content) {
			if (node instanceof XmlText) {
				result.add((XmlText) node);
			}
		}
		return result;
	}

	/** The index-th text run, or null when there are fewer. */
	public XmlText getContent(int index) {
		List<XmlText> texts = getTexts();
		// A negative or too large index gives null rather than an exception.
		return index >= 0 && index < texts.size() ? texts.get(index) : null;
	}

	public boolean hasContent() {
		return !getTexts().isEmpty();
	}

	public boolean hasText() {
		return hasContent();
	}

	public VisioText getText(int index) {
		return getContent(index);
	}

	public VisioText getTextAt(int index) {
		return getContent(index);
	}

	public VisioText getTextNode(int index) {
		return getContent(index);
	}

	/** Iterates the text runs (each a {@link VisioText}). */
	public Iterator<XmlText> getTextParts() {
		return getTexts().iterator();
	}

	/** Replaces the text content (child elements stay) with the given text. */
	public void setText(String text) {
		// getTexts returns a copy, so removing runs while looping over it is allowed; a null text
		// then removes the text without adding any.
		for (XmlText t : getTexts()) {
			removeChild(t);
		}
		appendText(text);
	}

	/** All text directly inside this element, joined; null when there is none. */
	public String getText() {
		List<XmlText> texts = getTexts();
		if (texts.isEmpty()) {
			return null;
		}
		// Runs separated by child elements are joined without a separator, e.g. text "a", an
		// element, then text "c" gives "ac".
		StringBuilder sb = new StringBuilder();
		for (XmlText t : texts) {
			sb.append(t.getText());
		}
		return sb.toString();
	}

	/** The text of the first child element with the given name; null when it is missing. */
	public String getText(String childName) {
		// Only the first child with that name is read, and a child without text also gives null.
		XmlElement child = getChild(childName, 0);
		return child == null ? null : child.getText();
	}

	public String getChildText(String childName) {
		return getText(childName);
	}

	// ---------------------------------------------------------------- attributes

	public boolean hasAttribute(String key) {
		return attributes.containsKey(key);
	}

	/** The attribute value, or null when it is not set. */
	public String getAttribute(String key) {
		return attributes.get(key);
	}

	public String getAttribute(String key, String defaultValue) {
		String value = attributes.get(key);
		return value != null ? value : defaultValue;
	}

	public int getAttribute(String key, int defaultValue) {
		String value = attributes.get(key);
		if (value != null) {
			try {
				// Surrounding spaces are trimmed first, so " 42 " reads as 42 while "4.2" falls
				// back to the default.
				return Integer.parseInt(value.trim());
			}
			catch (NumberFormatException e) {
				// fall back to the default
			}
		}
		return defaultValue;
	}

	public long getAttribute(String key, long defaultValue) {
		String value = attributes.get(key);
		if (value != null) {
			try {
				return Long.parseLong(value.trim());
			}
			catch (NumberFormatException e) {
				// fall back to the default
			}
		}
		return defaultValue;
	}

	public double getAttribute(String key, double defaultValue) {
		String value = attributes.get(key);
		if (value != null) {
			try {
				// Double.parseDouble also accepts forms such as "1e3" and "NaN".
				return Double.parseDouble(value.trim());
			}
			catch (NumberFormatException e) {
				// fall back to the default
			}
		}
		return defaultValue;
	}

	/** "true" (any case) reads as true, any other set value as false. */
	public boolean getAttribute(String key, boolean defaultValue) {
		String value = attributes.get(key);
		// Boolean.valueOf ignores case, so " TRUE " reads as true after trimming, while "yes" or
		// "1" read as false.
		return value != null ? Boolean.valueOf(value.trim()).booleanValue() : defaultValue;
	}

	public String attribute(String key, String defaultValue) {
		return getAttribute(key, defaultValue);
	}

	public int attribute(String key, int defaultValue) {
		return getAttribute(key, defaultValue);
	}

	public long attribute(String key, long defaultValue) {
		return getAttribute(key, defaultValue);
	}

	public double attribute(String key, double defaultValue) {
		return getAttribute(key, defaultValue);
	}

	public boolean attribute(String key, boolean defaultValue) {
		return getAttribute(key, defaultValue);
	}

	public String getAttributeValue(String key) {
		return getAttribute(key);
	}

	public String getStringAttribute(String key) {
		return getAttribute(key);
	}

	public int getIntAttribute(String key) {
		return getAttribute(key, 0);
	}

	public int getIntAttribute(String key, int defaultValue) {
		return getAttribute(key, defaultValue);
	}

	public long getLongAttribute(String key) {
		return getAttribute(key, 0L);
	}

	public long getLongAttribute(String key, long defaultValue) {
		return getAttribute(key, defaultValue);
	}

	public boolean getBooleanAttribute(String key) {
		return getAttribute(key, false);
	}

	public boolean getBooleanAttribute(String key, boolean defaultValue) {
		return getAttribute(key, defaultValue);
	}

	/**
	 * A rectangle written by {@link #setAttribute(String, Object)} as "x,y,width,height";
	 * null when the attribute is missing or malformed.
	 */
	public Rectangle getRectangle(String key) {
		String value = attributes.get(key);
		if (value == null) {
			return null;
		}
		// E.g. "10, 20,30,40" gives x 10, y 20, width 30, height 40; three parts or a non-integer
		// part give null.
		String[] parts = value.split(",");
		if (parts.length != 4) {
			return null;
		}
		try {
			return new Rectangle(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
					Integer.parseInt(parts[2].trim()), Integer.parseInt(parts[3].trim()));
		}
		catch (NumberFormatException e) {
			return null;
		}
	}

	/** The attribute names, in the order they were first set. */
	public Iterator<String> attributeNames() {
		// Iterates a copy of the names, so attributes may be set or removed during the iteration.
		return new ArrayList<String>(attributes.keySet()).iterator();
	}

	/** Sets the attribute; a null value removes it. */
	public void setAttribute(String key, String value) {
		// Null removes the key, so getAttribute never returns a stored null and hasAttribute stays
		// false for it.
		if (value == null) {
			attributes.remove(key);
		}
		else {
			attributes.put(key, value);
		}
	}

	public void setAttribute(String key, int value) {
		// Primitive setters always store a value and never remove the key; e.g. 7 becomes "7" and
		// true becomes "true".
		attributes.put(key, String.valueOf(value));
	}

	public void setAttribute(String key, long value) {
		attributes.put(key, String.valueOf(value));
	}

	public void setAttribute(String key, double value) {
		// A double keeps Java's string form, e.g. 0.5 becomes "0.5" and 1e20 becomes "1.0E20",
		// which getAttribute(key, double) parses back.
		attributes.put(key, String.valueOf(value));
	}

	public void setAttribute(String key, boolean value) {
		attributes.put(key, String.valueOf(value));
	}

	/**
	 * Stores the value's string form, a rectangle as "x,y,width,height" (see
	 * {@link #getRectangle(String)}); a null value removes the attribute.
	 */
	public void setAttribute(String key, Object value) {
		if (value instanceof Rectangle) {
			Rectangle r = (Rectangle) value;
			// The comma form matches what getRectangle splits and parses.
			setAttribute(key, r.x + "," + r.y + "," + r.width + "," + r.height);
		}
		else {
			// Only a value whose static type is Object reaches this overload; a String argument
			// selects setAttribute(String, String).
			setAttribute(key, value == null ? null : value.toString());
		}
	}

	public void setIntAttribute(String key, int value) {
		setAttribute(key, value);
	}

	public void setLongAttribute(String key, long value) {
		setAttribute(key, value);
	}

	public void setBooleanAttribute(String key, boolean value) {
		setAttribute(key, value);
	}

	public String removeAttribute(String key) {
		return attributes.remove(key);
	}

	// ---------------------------------------------------------------- simple values (as attributes)

	public String getString(String key) {
		return getAttribute(key);
	}

	public String getString(String key, String defaultValue) {
		return getAttribute(key, defaultValue);
	}

	public void setString(String key, String value) {
		setAttribute(key, value);
	}

	public void putString(String key, String value) {
		setAttribute(key, value);
	}

	/**
	 * Missing or unparsable values read as 0, so a stored 0 and a missing key look alike.
	 */
	public int getInt(String key) {
		return getAttribute(key, 0);
	}

	public int getInt(String key, int defaultValue) {
		return getAttribute(key, defaultValue);
	}

	public void setInt(String key, int value) {
		setAttribute(key, value);
	}

	public void putInt(String key, int value) {
		setAttribute(key, value);
	}

	public long getLong(String key) {
		return getAttribute(key, 0L);
	}

	public long getLong(String key, long defaultValue) {
		return getAttribute(key, defaultValue);
	}

	public void setLong(String key, long value) {
		setAttribute(key, value);
	}

	public double getDouble(String key, double defaultValue) {
		return getAttribute(key, defaultValue);
	}

	public void setDouble(String key, double value) {
		setAttribute(key, value);
	}

	public boolean getBoolean(String key) {
		return getAttribute(key, false);
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return getAttribute(key, defaultValue);
	}

	public void setBoolean(String key, boolean value) {
		setAttribute(key, value);
	}

	public void putBoolean(String key, boolean value) {
		setAttribute(key, value);
	}

	public boolean hasValue(String key) {
		return hasAttribute(key);
	}

	public String getValue(String key) {
		return getAttribute(key);
	}

	public void setValue(String key, String value) {
		setAttribute(key, value);
	}

	public void setValue(String key, boolean value) {
		setAttribute(key, value);
	}

	public void setValue(String key, int value) {
		setAttribute(key, value);
	}

	public int getIntValue(String key) {
		return getAttribute(key, 0);
	}

	public void setIntValue(String key, int value) {
		setAttribute(key, value);
	}

	public boolean getBooleanValue(String key) {
		return getAttribute(key, false);
	}

	public void setBooleanValue(String key, boolean value) {
		setAttribute(key, value);
	}

	// ---------------------------------------------------------------- writing

	/** This element and its content as XML text, without a declaration. */
	public String toXml(boolean indent) {
		StringBuilder sb = new StringBuilder();
		// Starts at level 0 whatever the element's depth in its document.
		write(sb, indent, 0);
		return sb.toString();
	}

	/**
	 * Compact, unlike XmlDocument.toString, which indents.
	 */
	public String toString() {
		return toXml(false);
	}

	void write(StringBuilder out, boolean indent, int level) {
		// A document node has no tag of its own: its nodes are written at the same level, one per
		// line when indenting.
		if (isDocumentNode()) {
			boolean first = true;
			for (XmlNode node : content) {
				if (indent && !first) {
					out.append('\n');
				}
				node.write(out, indent, level);
				first = false;
			}
			return;
		}
		out.append('<').append(name);
		for (Map.Entry<String, String> a : attributes.entrySet()) {
			out.append(' ').append(a.getKey()).append("=\"");
			// Names are written as they stand; only values are escaped, in attribute mode.
			escape(out, a.getValue(), true);
			out.append('"');
		}
		if (content.isEmpty()) {
			// An element with neither children nor text is written as a self-closing tag ending in
			// "/>".
			out.append("/>");
			return;
		}
		out.append('>');
		// Mixed content is written as it stands, so that indentation adds no text to it.
		boolean elementsOnly = indent && getTexts().isEmpty();
		for (XmlNode node : content) {
			if (elementsOnly) {
				// Each child starts on its own line, indented two spaces per level: an element at
				// level 0 with children b and c gives four lines: its start tag, b and c each
				// after two spaces, and its end tag.
				newline(out, level + 1);
			}
			// Passing indent on only when this element has no text keeps everything beneath mixed
			// content free of added layout, so a paragraph holding text and a nested element is
			// written exactly as it stands.
			node.write(out, indent && elementsOnly, level + 1);
		}
		if (elementsOnly) {
			newline(out, level);
		}
		out.append("</").append(name).append('>');
	}

	private static void newline(StringBuilder out, int level) {
		out.append('\n');
		for (int i = 0; i < level; i++) {
			out.append("  ");
		}
	}

	/** Appends the text with the XML special characters replaced by entities. */
	static void escape(StringBuilder out, String text, boolean inAttribute) {
		// Works character by character, so text without special characters is copied unchanged;
		// other control characters pass through as they are.
		for (int i = 0, n = text.length(); i < n; i++) {
			char c = text.charAt(i);
			switch (c) {
			case '<':
				out.append("&lt;");
				break;
			case '>':
				out.append("&gt;");
				break;
			case '&':
				out.append("&amp;");
				break;
			case '"':
				// Quotes are escaped only in attributes, which this writer always delimits with
				// double quotes.
				out.append(inAttribute ? "&quot;" : "\"");
				break;
			case '\n':
				// In attributes, line breaks and tabs become character references because a parser
				// would otherwise normalize them to spaces; a carriage return is always escaped so
				// that line-end normalization cannot drop it.
				out.append(inAttribute ? "&#10;" : "\n");
				break;
			case '\r':
				out.append("&#13;");
				break;
			case '\t':
				out.append(inAttribute ? "&#9;" : "\t");
				break;
			default:
				out.append(c);
			}
		}
	}

	/** Removes all content and attributes. */
	void clear() {
		for (XmlNode node : content) {
			// Former children lose their parent link and become detached roots, as getRoot and
			// addChild then see them.
			node.parent = null;
		}
		content.clear();
		attributes.clear();
	}
}
