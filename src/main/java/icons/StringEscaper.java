/*
 * Static text conversions for report output: HTML escaping, JavaScript string escaping, camel-case
 * names turned into labels, and the choice of which form of a tag's documentation a report page
 * gets.
 */
package icons;

/** Escapes texts for HTML pages and their scripts, and turns property names into labels. */
public class StringEscaper {
	private StringEscaper() {
	}

	/** The text with &amp;, &lt;, &gt; and quotes escaped for HTML; null stays null. */
	public static String escape(String text) {
		return text == null ? null : new com.vp.instantgenerator.rest.java.HTMLEscape().html(text);
	}

	/** As escape, with line breaks as &lt;br&gt;. */
	public static String escapeText(String text) {
		String escaped = escape(text);
		// Line endings are normalized before replacing, so "a\r\nb" gives a single <br>, not two.
		return escaped == null ? null : escaped.replace("\r\n", "\n").replace("\r", "\n").replace("\n", "<br>");
	}

	/** The text as the content of a JavaScript string literal in single or double quotes. */
	public static String escapeForJavaScript(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder out = new StringBuilder(text.length() + 16);
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '\\':
				out.append("\\\\");
				break;
			case '\'':
				out.append("\\'");
				break;
			case '"':
				out.append("\\\"");
				break;
			case '\n':
				out.append("\\n");
				break;
			case '\r':
				out.append("\\r");
				break;
			case '\t':
				out.append("\\t");
				break;
			// Escaping the slash keeps a "</script>" inside the string from closing an enclosing
			// script element.
			case '/':
				out.append("\\/");
				break;
			default:
				if (c < 0x20) {
					out.append(String.format("\\u%04x", (int) c));
				}
				else {
					out.append(c);
				}
			}
		}
		return out.toString();
	}

	/** A property name as a label: "references" gives "References", "fromEnd" "From End". */
	public static String propertyLabel(String name) {
		if (name == null || name.length() == 0) {
			return name;
		}
		StringBuilder out = new StringBuilder(name.length() + 4);
		out.append(Character.toUpperCase(name.charAt(0)));
		for (int i = 1; i < name.length(); i++) {
			char c = name.charAt(i);
			// A space goes only before an uppercase letter that follows a non-uppercase one, so
			// runs of capitals stay together: "getURL" gives "Get URL".
			if (Character.isUpperCase(c) && !Character.isUpperCase(name.charAt(i - 1))) {
				out.append(' ');
			}
			out.append(c);
		}
		return out.toString();
	}

	/**
	 * The tag's documentation for a report page: its HTML documentation (the RTF form with rtf)
	 * reduced to its body when html is true or it has no plain one, else its plain documentation as
	 * HTML text; as escaped plain text when the report writes documentation as plain text (text
	 * mode 3). "" when it has none.
	 */
	public static String getHtmlDocumentation(ReportContext context, UserStoryTag tag, boolean html, boolean rtf) {
		String plain = tag.getDocumentation();
		// The HTML form is used when asked for or when the plain documentation is null or empty;
		// otherwise the plain text is converted with the false flag.
		if (html || plain == null || plain.length() == 0) {
			String text = DiagramUtil.toHtml(tag.getHTMLDocumentation(rtf), true, tag);
			// In text mode 3 the HTML is flattened to plain text and escaped again, with line
			// breaks as <br>; a null context skips this.
			if (context != null && context.getFormatOptions().getTextMode() == 3) {
				return escapeText(DocumentationFormatter.toPlainText(text));
			}
			return text;
		}
		return DiagramUtil.toHtml(plain, false, tag);
	}
}
