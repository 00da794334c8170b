/*
 * Collects report HTML in one StringBuilder. Several pairs of methods append the same thing to it:
 * append, add and appendNode; write and writeHtml; newLine and lineBreak; endBlock and addBreak.
 * flush hands the buffer to the target and clears it, but only when there is a target; toString
 * shows what has not been flushed. The static helpers escape text, encode non-ASCII characters,
 * turn plain text into HTML, and tell HTML from plain text.
 */
package icons;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

/**
 * Collects the HTML of a report and, with a target, hands it on at each {@link #flush()}. Also
 * holds the text helpers for HTML: escaping, plain text to HTML, and telling HTML from plain
 * text.
 */
public class HtmlUtils implements DocWriter, HtmlOutput {

	private final StringBuilder buffer = new StringBuilder();
	private final Writer target;

	/** Collects the HTML; read it with {@link #toString()}. */
	public HtmlUtils() {
		this(null);
	}

	/** Collects the HTML and writes it to the target at each flush. */
	public HtmlUtils(Writer target) {
		this.target = target;
	}

	// ---------------------------------------------------------------- static helpers

	/** The text with &amp;, &lt;, &gt; and &quot; replaced by entities; null gives "". */
	public static String escape(String text) {
		if (text == null) {
			return "";
		}
		// The extra 16 chars leave room for a few entities before the builder has to grow.
		StringBuilder sb = new StringBuilder(text.length() + 16);
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Only these four characters are replaced; every other character is copied as it is.
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/** Like {@link #escape}, and characters beyond ASCII as numeric entities. */
	public static String encode(String text) {
		// Escapes first, so the '&' of a numeric entity added below is not escaped again. Example:
		// "é<" gives "&#233;&lt;".
		String escaped = escape(text);
		StringBuilder sb = new StringBuilder(escaped.length());
		for (int i = 0; i < escaped.length(); i++) {
			char c = escaped.charAt(i);
			// Works one char at a time, so the entity holds the UTF-16 code unit.
			if (c > 127) {
				sb.append("&#").append((int) c).append(';');
			}
			else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/** Plain text as HTML: escaped, with line breaks as {@code <br/>}. */
	public static String toHtml(String text) {
		// Turning "\r\n" into "\n" before the lone "\r" keeps one break from becoming two.
		// Example: "a\r\nb" gives "a<br/>b".
		return escape(text).replace("\r\n", "\n").replace("\r", "\n").replace("\n", "<br/>");
	}

	/** Whether the text is an HTML document (it starts with an html tag, in any case). */
	public static boolean isHtml(String text) {
		// Leading whitespace and case are ignored; for example, "  <HTML><body>" counts as HTML.
		return text != null && text.trim().toLowerCase().startsWith("<html");
	}

	// ---------------------------------------------------------------- writing

	public void append(Object part) {
		// String.valueOf writes a null part as the text "null".
		buffer.append(String.valueOf(part));
	}

	public void appendNode(Object node) {
		append(node);
	}

	public void writeHtml(String html) {
		// Appended as it is, with no escaping.
		buffer.append(html);
	}

	public void write(String html) {
		buffer.append(html);
	}

	public void add(Object part) {
		append(part);
	}

	/** Starts a new line. */
	public void newLine() {
		buffer.append("<br/>\n");
	}

	public void lineBreak() {
		newLine();
	}

	public void endBlock() {
		buffer.append("<p></p>\n");
	}

	public void addBreak() {
		buffer.append("<p></p>\n");
	}

	public void addTableBreak() {
		buffer.append("<br style=\"clear: both\"/>\n");
	}

	/** Writes what was collected to the target and empties the buffer; without a target, keeps it. */
	public void flush() {
		// Without a target the buffer is kept, so toString still returns everything collected.
		if (target == null) {
			return;
		}
		try {
			target.write(buffer.toString());
			target.flush();
			// The buffer is cleared only after the write and the target's flush succeed; on an
			// IOException the content stays, and the error is rethrown unchecked.
			buffer.setLength(0);
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The HTML collected since the last flush. */
	public String toString() {
		return buffer.toString();
	}
}
