/*
 * Writes a diagram's documentation through five hooks that a subclass supplies. process reads the
 * plain text first and stops when it is empty. HTML then goes to writeHtml, unless plain-text mode
 * is set or there is no HTML; otherwise the plain text is split into lines, each wrapped in
 * startParagraph and endParagraph. writeLine alternates writeText and writeHighlighted over the
 * names of the diagram's model elements.
 */
package icons;

import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IModelElement;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes the documentation of a diagram through hooks that subclasses route to their output.
 * Formatted documentation goes to {@link #writeHtml} as one piece, unless the context asks for
 * plain text (documentation mode 3) or there is none; plain text is written one paragraph per
 * line, with the names of the elements shown on the diagram highlighted where they occur.
 */
public abstract class DocumentationExporter {
	/** The documentation mode that writes plain text only. */
	public static final int PLAIN_TEXT_MODE = 3;

	protected abstract void writeHtml(String documentation, ReportContext context);

	protected abstract void startParagraph();

	protected abstract void endParagraph();

	protected abstract void writeHighlighted(String text);

	protected abstract void writeText(String text);

	/** Writes the diagram's documentation; nothing when it has none. */
	public void process(IDiagramUIModel diagram, ReportContext context) {
		// Empty plain documentation ends the export even when HTML documentation exists.
		String plain = diagram.getNickDocumentationWithReferenceModels();
		if (plain == null || plain.length() == 0) {
			return;
		}
		String html = diagram.getNickHtmlDocumentation();
		if (context.getOptions().getDocumentationMode() != PLAIN_TEXT_MODE && html != null && html.length() > 0) {
			writeHtml(DiagramUtil.toHtml(html, true, diagram), context);
			return;
		}
		Pattern names = namePattern(diagram);
		// Windows and old Mac line endings become newlines first. The limit -1 keeps trailing
		// empty lines, so "a\n\nb" gives three paragraphs, the middle one empty.
		for (String line : plain.replace("\r\n", "\n").replace('\r', '\n').split("\n", -1)) {
			startParagraph();
			writeLine(line, names);
			endParagraph();
		}
	}

	private void writeLine(String line, Pattern names) {
		int start = 0;
		if (names != null) {
			Matcher matcher = names.matcher(line);
			while (matcher.find()) {
				// Text between matches is written only when it is not empty, so adjacent names
				// make no empty writeText calls.
				if (matcher.start() > start) {
					writeText(line.substring(start, matcher.start()));
				}
				writeHighlighted(matcher.group());
				start = matcher.end();
			}
		}
		if (start < line.length()) {
			writeText(line.substring(start));
		}
	}

	/** A pattern matching the names of the diagram's model elements as whole words, longest first; null when there are none. */
	private static Pattern namePattern(IDiagramUIModel diagram) {
		IDiagramElement[] elements = diagram.toDiagramElementArray();
		if (elements == null) {
			return null;
		}
		List<String> names = new ArrayList<String>();
		for (IDiagramElement element : elements) {
			IModelElement model = element.getMetaModelElement();
			String name = model == null ? null : model.getName();
			if (name != null && name.trim().length() > 0 && !names.contains(name)) {
				names.add(name);
			}
		}
		if (names.isEmpty()) {
			return null;
		}
		// Longest names come first because regex alternation takes the first alternative that
		// matches. With "Order" and "Order Line", "Order Line" is highlighted whole rather than as
		// "Order" followed by plain text.
		names.sort((a, b) -> b.length() - a.length());
		StringBuilder sb = new StringBuilder();
		for (String name : names) {
			sb.append(sb.length() == 0 ? "" : "|").append(Pattern.quote(name));
		}
		// The lookarounds require no word character on either side, so "Order" is not found inside
		// "Orders". Quoting makes dots and other regex characters in names literal.
		return Pattern.compile("(?<!\\w)(?:" + sb + ")(?!\\w)");
	}
}
