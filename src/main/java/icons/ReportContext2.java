/*
 * Collects sheets through the inherited addSheet and, on finish, renders them with
 * toSpreadsheetXml and writes that text to the output file in UTF-8. The flag closed stops new
 * sheets and also makes finish fail. The flag finished turns repeated finish calls into no-ops.
 * Sheets must therefore be added and finish called before close.
 */
package icons;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * A report written as a workbook file: its sheets (see {@link ReportSheet}) are written, when
 * the report is finished, as a spreadsheet in XML form (one worksheet per sheet, in order), which
 * spreadsheet programs open.
 */
public class ReportContext2 extends ReportContext {
	private final File output;
	private boolean finished;
	private boolean closed;

	public ReportContext2(File output) {
		// The output's parent folder becomes the inherited folder; a null output gives a null
		// folder.
		super(null, output == null ? null : output.getParentFile());
		this.output = output;
	}

	public File getOutput() {
		return output;
	}

	/** Writes the workbook file; a second call does nothing. */
	public void finish() throws IOException {
		if (closed) {
			throw new IOException("The report is closed");
		}
		// finished is set only after a successful write, so a failed write can be retried by
		// calling finish again.
		if (finished) {
			return;
		}
		// The stream replaces any existing file content, and the finally block closes it even when
		// writing throws.
		Writer out = new OutputStreamWriter(new FileOutputStream(output), StandardCharsets.UTF_8);
		try {
			out.write(toSpreadsheetXml());
		} finally {
			out.close();
		}
		finished = true;
	}

	/** Ends the report; it takes no more sheets. */
	public void close() {
		closed = true;
	}

	public boolean isClosed() {
		return closed;
	}

	@Override
	public void addSheet(ReportSheet sheet) {
		if (closed) {
			throw new IllegalStateException("The report is closed");
		}
		super.addSheet(sheet);
	}

	/** The workbook as spreadsheet XML. */
	public String toSpreadsheetXml() {
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		sb.append("<?mso-application progid=\"Excel.Sheet\"?>\n");
		sb.append("<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\"");
		sb.append(" xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">\n");
		for (ReportSheet sheet : getSheets()) {
			// One Worksheet per sheet, in getSheets order, with the escaped sheet name as its
			// ss:Name.
			sb.append(" <Worksheet ss:Name=\"").append(escape(sheet.getName())).append("\">\n  <Table>\n");
			for (int row = 0; row < sheet.getRowCount(); row++) {
				sb.append("   <Row>");
				for (int column = 0; column < sheet.getColumnCount(); column++) {
					ReportCell cell = sheet.getCell(column, row);
					// Every position gets a Cell with an explicit 1-based index, even when it is
					// empty: a 2-row, 3-column sheet gives two Rows of three Cells indexed 1 to 3.
					sb.append("<Cell ss:Index=\"").append(column + 1).append("\">");
					if (cell != null) {
						boolean number = cell instanceof NumberCell;
						// Only NumberCell instances are typed Number; every other cell is written
						// as String.
						sb.append("<Data ss:Type=\"").append(number ? "Number" : "String").append("\">");
						sb.append(escape(cell.getText())).append("</Data>");
					}
					sb.append("</Cell>");
				}
				sb.append("</Row>\n");
			}
			sb.append("  </Table>\n </Worksheet>\n");
		}
		sb.append("</Workbook>\n");
		return sb.toString();
	}

	private static String escape(String text) {
		if (text == null) {
			return "";
		}
		// The ampersand is replaced first so the entities added afterwards are not escaped twice;
		// "a<b" plus a newline plus "c" becomes "a&lt;b&#10;c".
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("\n", "&#10;");
	}
}
