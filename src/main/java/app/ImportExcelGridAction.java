/*
 * Toolbar action that imports rows into a grid view from a CSV file. actionPerformed reads the
 * chosen file as UTF-8, splits it with parse, takes the first line as headers and makes one new
 * element of types[0] for each later line; headers are matched to the grid's columns by their
 * translated names. The view is refreshed once, after all lines are written.
 */
package app;

import icons.ErrorLogger;
import icons.ModelElement;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Reads a comma separated file as written by {@link ExportExcelAction}: after the header line, each
 * line makes an element of the grid view's first model type, its cells set the properties of the
 * columns named in the header.
 */
class ImportExcelGridAction extends AbstractAction {
	private final GridPanel panel;

	ImportExcelGridAction(GridPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		String[] types = panel.getColumnNames();
		// Nothing happens without a model type to create or while the toolbar is disabled.
		if (types == null || types.length == 0 || !panel.isToolbarEnabled()) {
			return;
		}
		JFileChooser chooser = new JFileChooser();
		chooser.setFileFilter(new FileNameExtensionFilter("CSV (Excel)", "csv"));
		if (chooser.showOpenDialog(panel) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		File file = chooser.getSelectedFile();
		try {
			String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
			// A leading byte order mark is dropped so it does not end up in the first header name.
			if (text.startsWith("\uFEFF")) {
				text = text.substring(1);
			}
			List<List<String>> lines = parse(text);
			if (lines.isEmpty()) {
				return;
			}
			List<String> header = lines.get(0);
			icons.ColumnMeta[] columns = panel.getRows().getColumns();
			for (int i = 1; i < lines.size(); i++) {
				List<String> cells = lines.get(i);
				// Every data line makes a new element, even a blank line, which parses as one
				// empty cell.
				ModelElement element = panel.getProject().getRepository().createElement(types[0], true);
				icons.GridRow row = new icons.GridRow(element);
				// Cells beyond the header's length, and headers beyond the line's length, are
				// skipped.
				for (int c = 0; c < cells.size() && c < header.size(); c++) {
					icons.ColumnMeta column = columnOf(header.get(c), columns);
					if (column != null && column.getType() == icons.ColumnMeta.TAGGED_VALUE_COLUMN) {
						row.setTaggedValue(column.getRowKey(), cells.get(c), icons.TaggedValue.TYPE_TEXT);
					} else {
						// A header matching no column is used directly as the property key; an
						// empty key is skipped.
						String key = column != null ? column.getRowKey() : header.get(c);
						if (key != null && key.length() > 0) {
							element.setModelPropertyAsString(key, cells.get(c));
						}
					}
				}
			}
			panel.refreshTable();
		} catch (IOException x) {
			// An IOException is logged and ends the import.
			ErrorLogger.log(x);
		}
	}

	/** The grid's column with the header name, or null when the name is a property name of no column. */
	private icons.ColumnMeta columnOf(String name, icons.ColumnMeta[] columns) {
		for (int c = 0; c < columns.length; c++) {
			// Matches against the translated header getColumnName gives, not against the row key.
			if (name.equals(panel.getRows().getColumnName(c))) {
				return columns[c];
			}
		}
		return null;
	}

	/** The lines of comma separated text; quoted cells may hold commas, quotes ("") and line breaks. */
	static List<List<String>> parse(String text) {
		List<List<String>> lines = new ArrayList<List<String>>();
		List<String> line = new ArrayList<String>();
		StringBuilder cell = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			if (quoted) {
				// Inside quotes a doubled quote yields one quote and skips the second; a single
				// quote ends the quoted part, and the cell goes on until a comma or line break.
				if (ch == '"' && i + 1 < text.length() && text.charAt(i + 1) == '"') {
					cell.append('"');
					i++;
				} else if (ch == '"') {
					quoted = false;
				} else {
					cell.append(ch);
				}
			} else if (ch == '"') {
				quoted = true;
			} else if (ch == ',') {
				line.add(cell.toString());
				cell.setLength(0);
			} else if (ch == '\n' || ch == '\r') {
				if (ch == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n') {
					i++;
				}
				line.add(cell.toString());
				cell.setLength(0);
				lines.add(line);
				line = new ArrayList<String>();
			} else {
				cell.append(ch);
			}
		}
		// A last line without a line break is kept, and a trailing line break adds no empty line.
		// For the text a,"b,""c""" then CRLF then d, the lines are [a | b,"c"] and [d].
		if (cell.length() > 0 || !line.isEmpty()) {
			line.add(cell.toString());
			lines.add(line);
		}
		return lines;
	}
}
