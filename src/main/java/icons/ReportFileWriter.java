/*
 * Opens the named file in UTF-8 as soon as it is constructed, replacing any existing content.
 */
package icons;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/** A report file written to a path (in UTF-8); its page links the given style sheet. */
public class ReportFileWriter extends ReportFile {

	private final Writer writer;

	public ReportFileWriter(String fileName, String cssFileName) throws IOException {
		super(cssFileName);
		// If the file cannot be opened, the constructor throws IOException and no instance is
		// created.
		this.writer = new OutputStreamWriter(new FileOutputStream(fileName), StandardCharsets.UTF_8);
	}

	@Override
	protected Writer getWriter() {
		return writer;
	}
}
