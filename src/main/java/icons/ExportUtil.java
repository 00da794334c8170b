/*
 * Static helpers that build the HTML body of a file export as an XmlElement tree. They open
 * section divs, choose or create an element to hold text, write headings and text with line breaks
 * as br, and can record anchors in an AnchorContext. After writing, endElement or endDocument
 * walks the tree and gives every empty non-void element an empty text node.
 */
package icons;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Writes the HTML of file exports into their XML documents: sections, paragraphs and text with
 * its line breaks. Elements are closed so that none is written as an empty tag ({@code <p/>}),
 * which HTML does not read; only the void elements (br, hr, img) stay empty.
 */
public final class ExportUtil {

	/** An open section of an export document: the element its content goes into. */
	public static class Section {
		private final XmlElement element;

		Section(XmlElement element) {
			this.element = element;
		}

		public XmlElement getElement() {
			return element;
		}
	}

	/**
	 * These are the elements textTarget writes into directly; any other element gets a new p child
	 * appended for the text.
	 */
	private static final Set<String> TEXT_ELEMENTS = new HashSet<String>(Arrays.asList(
			"p", "span", "td", "th", "li", "a", "h1", "h2", "h3", "h4", "h5", "h6"));

	/**
	 * The only element names that endElement leaves without content.
	 */
	private static final Set<String> VOID_ELEMENTS = new HashSet<String>(Arrays.asList("br", "hr", "img"));

	private ExportUtil() {
	}

	/** Opens a new section in the element: a "div" of class "section". */
	public static Section openSection(XmlElement root, ExportContext context) {
		// The div is appended as the last child of root, and the caller fills it through the
		// returned Section's element.
		XmlElement section = root.add("div");
		section.setAttribute("class", "section");
		return new Section(section);
	}

	/**
	 * The element text is written into: the target itself when it holds text (a paragraph, span,
	 * cell, list item, link or heading), else a new paragraph added to it.
	 */
	public static XmlElement textTarget(XmlElement target) {
		// The match is on the exact element name: a td is returned as it is, while a div gets a
		// new p appended and that p is returned.
		return TEXT_ELEMENTS.contains(target.getName()) ? target : target.add("p");
	}

	/** Adds a child to hold a label: a paragraph when block, else a span. */
	public static XmlElement addChild(XmlElement target, boolean block) {
		return target.add(block ? "p" : "span");
	}

	/**
	 * Writes the heading of a project section: an anchor named by the key (qualified with the id
	 * of a project other than the root, as the table of contents links it), recorded in names,
	 * and the title as a "Heading1" span.
	 */
	public static void writeSectionHeading(XmlElement target, AnchorContext names, String key, String title,
			com.vp.plugin.model.IProject project, ExportContext context) {
		// In the root project the key is used unchanged. Otherwise DiagramUtil.qualifyId combines
		// it with the project's id, so a non-root project must not be null here.
		String id = context.isRootProject(project) ? key : DiagramUtil.qualifyId(key, project.getId());
		XmlElement anchor = target.add("a");
		anchor.setAttribute("name", id);
		// The name and id attributes carry the same value, so links that target either attribute
		// reach this anchor.
		anchor.setAttribute("id", id);
		// names is optional; when it is null, the heading is still written but not recorded for
		// the table of contents.
		if (names != null) {
			names.add(new AnchorContext(title, id));
		}
		XmlElement span = target.add("span");
		span.setAttribute("class", "Heading1");
		// Line breaks in the title become br elements. A null title leaves the span empty, and
		// endElement later gives it empty text.
		writePlain(span, title);
	}

	/** Sets the space between the cells of a table. */
	public static void setSpacing(XmlElement table, String spacing) {
		table.setAttribute("cellspacing", spacing);
	}

	/** Writes the text with its line breaks as br elements. */
	public static void writePlain(XmlElement target, String text) {
		if (text == null) {
			return;
		}
		// Every line-ending style is normalised to \n first, so "a\r\nb" yields one break, not
		// two. The -1 limit keeps trailing empty strings, so "a\n" splits into ["a", ""] and
		// writes "a" followed by a br.
		String[] lines = text.replace("\r\n", "\n").replace('\r', '\n').split("\n", -1);
		for (int i = 0; i < lines.length; i++) {
			// A br goes only between lines, never before the first one. For example, "\n\n" splits
			// into three empty strings and writes two br elements with no text.
			if (i > 0) {
				target.add("br");
			}
			// Empty lines add no text node, only the br that separates them.
			if (lines[i].length() > 0) {
				target.appendText(lines[i]);
			}
		}
	}

	/** Writes the text into the element, see {@link #writeScaledText}. */
	public static void writeText(String text, XmlElement target, ExportContext context) {
		// A scale of 0 and a null style write straight into the target with no span, and no anchor
		// is recorded because names is null.
		writeScaledText(text, 0, target, false, null, context, null);
	}

	/**
	 * Writes the text into the element with its line breaks. With a width (scale above 0, as in a
	 * table cell) the text goes into a span of that width in pixels; keepSpaces keeps runs of
	 * spaces as non-breaking spaces; a style is added to the span's style; with names, the text
	 * is recorded as an anchor of the element's id (when it has one).
	 */
	public static void writeScaledText(String text, double scale, XmlElement target, boolean keepSpaces, String style,
			ExportContext context, AnchorContext names) {
		if (text == null) {
			return;
		}
		XmlElement into = target;
		// A wrapping span is added only when a width or a style is requested; otherwise the text
		// goes directly into the target.
		if (scale > 0 || style != null) {
			into = target.add("span");
			StringBuilder css = new StringBuilder();
			if (scale > 0) {
				// The width is rounded to whole pixels: a scale of 120.6 gives "width:121px;". Any
				// scale at or below 0 adds no width.
				css.append("display:inline-block;width:").append((int) Math.round(scale)).append("px;");
			}
			if (style != null) {
				// The caller's style is appended after the width without a separator, so it can
				// override the width declarations and should be complete CSS itself.
				css.append(style);
			}
			into.setAttribute("style", css.toString());
		}
		// Spaces are converted before the text is split into lines; only space characters change,
		// so the line breaks are unaffected.
		writePlain(into, keepSpaces ? keepSpaces(text) : text);
		// The id is read from the target, not from the inner span, so the recorded anchor points
		// at the element the caller passed in.
		String id = target.getAttribute("id");
		if (names != null && id != null) {
			// The anchor records the original text, before any spaces were replaced.
			names.add(new AnchorContext(text, id));
		}
	}

	/** Runs of two or more spaces as non-breaking spaces, so they are not collapsed. */
	private static String keepSpaces(String text) {
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// A space is replaced only when a neighbouring character is also a space. For example,
			// "a  b" gets two non-breaking spaces, while "a b" keeps its single plain space.
			boolean run = c == ' ' && ((i > 0 && text.charAt(i - 1) == ' ') || (i + 1 < text.length() && text.charAt(i + 1) == ' '));
			sb.append(run ? '\u00A0' : c);
		}
		return sb.toString();
	}

	/** Closes the element and everything in it, so that no element but br, hr and img is written empty. */
	public static void endElement(XmlElement element) {
		// Recurses depth-first so that every descendant is handled before the element itself is
		// checked.
		for (XmlElement child : element.getElements()) {
			endElement(child);
		}
		// The empty text node is what marks an element as closed: an empty p gets "" appended,
		// while an empty br is left untouched.
		if (element.getContents().isEmpty() && !VOID_ELEMENTS.contains(element.getName())) {
			element.appendText("");
		}
	}

	/** Closes the body of a document, see {@link #endElement}. */
	public static void endDocument(XmlElement body) {
		// Runs the same walk as endElement, starting at the body.
		endElement(body);
	}
}
