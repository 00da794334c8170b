/*
 * Pairs a Page, built once from the style sheet name, with a writer that a subclass supplies.
 * Callers fill the page's document and scripts, and ReportFileSaver writes the rendered HTML.
 * close only closes the writer, so the page must be saved before closing.
 */
package icons;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * An HTML file of a report being written: its page (the style sheet and scripts of its head and
 * the document of its body) and the writer of the file; closing it closes the writer.
 */
public abstract class ReportFile {

	private final Page page;

	protected ReportFile(String cssFileName) {
		this.page = new Page(cssFileName);
	}

	public Page getPage() {
		return page;
	}

	/** The writer of the file. */
	protected abstract Writer getWriter();

	public void close() throws IOException {
		getWriter().close();
	}

	/** A page of a report: the style sheet and scripts its head links to, and its body. */
	public static class Page {

		private final String cssFileName;

		/**
		 * Kept in the order added, so scripts are linked in that order; duplicates are not
		 * removed.
		 */
		private final List<String> scripts = new ArrayList<String>();

		private final HtmlDocument document = new HtmlDocument();

		Page(String cssFileName) {
			this.cssFileName = cssFileName;
		}

		/** Links the script file in the page's head (after those added before); none for null. */
		public void addScript(String fileName) {
			if (fileName != null) {
				scripts.add(fileName);
			}
		}

		public HtmlDocument getDocument() {
			return document;
		}

		/** The whole page as HTML. */
		public String toHtml() {
			StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"UTF-8\">\n");
			// A null style sheet name leaves out the link element; style sheet and script names
			// are escaped before going into attributes.
			if (cssFileName != null) {
				html.append("<link rel=\"stylesheet\" href=\"").append(StringEscaper.escape(cssFileName)).append("\">\n");
			}
			for (String script : scripts) {
				html.append("<script src=\"").append(StringEscaper.escape(script)).append("\"></script>\n");
			}
			// The body is whatever the document's toString returns, placed right after the head.
			return html.append("</head>\n").append(document).append("\n</html>\n").toString();
		}
	}
}
