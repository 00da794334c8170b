/*
 * Renders the page to HTML, writes it through the file's writer and flushes. The writer stays
 * open, so a second save appends the page again.
 */
package icons;

import java.io.IOException;

/** Writes a report file's page to it. */
public final class ReportFileSaver {

	private ReportFileSaver() {
	}

	public static void save(ReportFile file) throws IOException {
		file.getWriter().write(file.getPage().toHtml());
		file.getWriter().flush();
	}
}
