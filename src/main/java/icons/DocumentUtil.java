/*
 * Converts HTML and plain text into Paragraph objects for report output. parseHtml removes the
 * head section and splits the body at block-level tags. It then strips the remaining tags, decodes
 * a few entities and collapses whitespace, giving one TEXT_STYLE paragraph per non-empty piece.
 * writeText and writeTypeCaption build paragraphs directly and append them to a ReportDocument.
 */
package icons;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers that write text into generated documents.
 */
public final class DocumentUtil {
	/** The paragraph style of documentation text. */
	public static final String TEXT_STYLE = "Normal";
	/** The paragraph style of figure captions. */
	public static final String CAPTION_STYLE = "Caption";

	/**
	 * Matches <br>, <br/> and opening or closing p, div, li, tr and h1 to h6 tags, in any case.
	 * The \b keeps tags such as <pre> from counting as <p>.
	 */
	private static final Pattern BLOCK = Pattern.compile("(?i)<br\\s*/?>|</?(p|div|li|tr|h[1-6])\\b[^>]*>");
	private static final Pattern TAG = Pattern.compile("<[^>]*>");

	private DocumentUtil() {
	}

	/** A new, empty run of text. */
	public static TextRun createRun() {
		return new TextRun();
	}

	/**
	 * The HTML as paragraphs of the style's text: each paragraph, list item, heading, table row
	 * or line break of the HTML starts a paragraph; other markup is dropped and character
	 * entities are decoded. Null HTML gives null.
	 */
	public static HtmlContent parseHtml(String html, NumberingSettings settings, CellStyle style) {
		if (html == null) {
			return null;
		}
		// (?s) lets the head span several lines, and the lazy .*? stops at the first </head>.
		String body = html.replaceAll("(?is)<head.*?</head>", "");
		HtmlContent content = new HtmlContent();
		Matcher m = BLOCK.matcher(body);
		int start = 0;
		while (m.find()) {
			// The text before each block tag becomes its own paragraph. Empty pieces between
			// adjacent tags are dropped by addParagraph.
			addParagraph(content, body.substring(start, m.start()), style);
			start = m.end();
		}
		addParagraph(content, body.substring(start), style);
		return content;
	}

	private static void addParagraph(HtmlContent content, String part, CellStyle style) {
		// Example: "<b>A&amp;B</b>\n  c" loses its tags, decodes to "A&B\n  c" and collapses to
		// "A&B c".
		String text = decode(TAG.matcher(part).replaceAll("")).replaceAll("\\s+", " ").trim();
		if (text.length() > 0) {
			Paragraph paragraph = new Paragraph();
			paragraph.setStyleName(TEXT_STYLE);
			paragraph.appendText(text);
			content.addParagraph(paragraph);
		}
	}

	private static String decode(String text) {
		// &amp; is decoded last, so "&amp;lt;" yields the text "&lt;" rather than "<".
		return text.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
				.replace("&#39;", "'").replace("&amp;", "&");
	}

	/**
	 * Writes plain text as paragraphs, one per line (with splitLines) or one for the whole text,
	 * in the style (the documentation style when null).
	 */
	public static void writeText(ReportDocument writer, String text, String styleName, boolean splitLines) {
		// Example: "a\r\n\r\nb" with splitLines gives three paragraphs, "a", "" and "b". Blank
		// lines in the middle still produce empty paragraphs.
		String[] lines = splitLines ? text.split("\r?\n") : new String[] { text };
		for (String line : lines) {
			Paragraph paragraph = new Paragraph();
			paragraph.setStyleName(styleName == null ? TEXT_STYLE : styleName);
			paragraph.appendText(line);
			writer.addParagraph(paragraph);
		}
	}

	/** Writes a figure caption: the prefix (such as "Figure 1 - ") and the diagram's type. */
	public static void writeTypeCaption(ReportDocument writer, String diagramType, String prefix) {
		Paragraph caption = new Paragraph();
		caption.setStyleName(CAPTION_STYLE);
		if (prefix != null && prefix.length() > 0) {
			caption.appendText(prefix);
		}
		// A null type writes an empty run, so the caption then holds only the prefix.
		caption.appendText(diagramType == null ? "" : diagramType);
		writer.addParagraph(caption);
	}
}
