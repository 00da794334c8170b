/*
 * When the action fires, it asks for a save location and forces a .csv suffix. It then walks the
 * panel's table adapter, column by column for the header and row by row for the cells, quoting
 * every field. I/O failures go to the error logger and are not shown to the user.
 */
package app;

import icons.CellItem;
import icons.ErrorLogger;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Writes the rows of a grid view, as shown, to a comma separated file that Excel opens: a header
 * line with the column names, then one line per row.
 */
class ExportExcelAction extends AbstractAction {
	private final GridPanel panel;

	ExportExcelAction(GridPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		JFileChooser chooser = new JFileChooser();
		chooser.setFileFilter(new FileNameExtensionFilter("CSV (Excel)", "csv"));
		if (chooser.showSaveDialog(panel) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		File file = chooser.getSelectedFile();
		// A chosen name "data" becomes "data.csv" in the same folder, while "DATA.CSV" is kept
		// because the check lowercases first.
		if (!file.getName().toLowerCase().endsWith(".csv")) {
			file = new File(file.getParentFile(), file.getName() + ".csv");
		}
		TableAdapter table = panel.getTable();
		try (PrintWriter out = new PrintWriter(file, StandardCharsets.UTF_8.name())) {
			// A leading byte order mark lets Excel detect the UTF-8 encoding.
			out.print('\uFEFF');
			for (int c = 0; c < table.getColumnCount(); c++) {
				out.print((c > 0 ? "," : "") + quote(table.getColumnName(c)));
			}
			out.print("\r\n");
			for (int r = 0; r < table.getRowCount(); r++) {
				for (int c = 0; c < table.getColumnCount(); c++) {
					Object value = table.getValueAt(r, c);
					// Cell item arrays are joined through CellItem.toText, and null cells become
					// empty fields.
					String text = value instanceof CellItem[] ? CellItem.toText((CellItem[]) value)
							: value == null ? "" : value.toString();
					out.print((c > 0 ? "," : "") + quote(text));
				}
				out.print("\r\n");
			}
		} catch (IOException x) {
			ErrorLogger.log(x);
		}
	}

	static String quote(String text) {
		// Doubling embedded quotes keeps commas and line breaks inside one field, so a"b is
		// written as "a""b".
		return "\"" + text.replace("\"", "\"\"") + "\"";
	}
}
