/*
 * Writes tabular export data into a ReportSheet as typed cells, using header and body renderers
 * that initStyles prepares. The row methods (writeRowCells, writeStrings, writeCells) place one
 * cell per column, starting at a given column, and all end in the single-cell writeCell. That
 * writeCell picks a NumberCell or TextCell and attaches a hint. The append helpers return arrays
 * two entries longer, so extra headings and extra values line up by index. initStyles must run
 * before any write, or headerStyle and bodyStyle stay null.
 */
package icons;

public abstract class BaseTableWriter implements ExportWriter {
	
	private CellRenderer headerStyle;
	private CellRenderer bodyStyle;
	private ColumnHint defaultColumnHint;

	/**
	 * Both renderers come from the same key and differ only in the boolean flag. defaultColumnHint
	 * is what unwrap returns for null; it serves unwrapped value cells that have no hint of their
	 * own.
	 */
	protected void initStyles() {
		headerStyle = RendererFactory.create("20141216", true);
		bodyStyle = RendererFactory.create("20141216", false);
		defaultColumnHint = RendererFactory.unwrap(null);
	}
	
	protected void writeHeader(ReportSheet worksheet) {
		DocumentationFormatter.writeHeader(worksheet);
	}

	protected String getStyleName(boolean odd) {
		return DocumentationFormatter.styleName(odd);
	}
	
	/**
	 * Writes each heading at row and its value at row + 1, in column + i, so cellValues must be at
	 * least as long as headings. A missing hint or visibility entry defaults to null or true, and
	 * visibility is passed on as writeCell's wrap flag. With deleteColumn, one more pair goes in
	 * column + headings.length.
	 */
	protected void writeRowCells(ReportSheet worksheet, int column, int row, String[] headings, Object[] cellValues, boolean[] tagVisible, boolean deleteColumn, ColumnHint[] hints) {
		int count = headings.length;
		for (int i = 0 ; i < count ; i++) {
			ColumnHint hint = null;
			if (hints != null && hints.length > i) {
				hint = hints[i];
			}
			boolean visible = true;
			if (tagVisible != null && tagVisible.length > i) {
				visible = tagVisible[i];
			}
			writeCell(worksheet, column + i, row, headings[i], cellValues[i], visible, hint);
		}
		if (deleteColumn) {
			writeCell(worksheet, column + count, row, "Delete ?", getStyleName(false), true, null);
		}
	}
	
	/**
	 * The heading renderer is the hint wrapped by RendererFactory when the hint is a CellRenderer,
	 * otherwise headerStyle when wrap is set and bodyStyle when it is not. Without wrap, the value
	 * hint is unwrapped, or replaced by defaultColumnHint when null; with wrap it is used as
	 * given.
	 */
	protected void writeCell(ReportSheet worksheet, int column, int row, String heading, Object value, boolean wrap, ColumnHint hint) {
		CellRenderer hx;
		if (hint instanceof CellRenderer) {
			hx = RendererFactory.wrap(hint, wrap);
		} else if(wrap) {
			hx = headerStyle;
		} else {
			hx = bodyStyle;
		}
		if (!wrap) {
			if (hint != null) {
				hint = RendererFactory.unwrap(hint);
			} else {
				hint = defaultColumnHint;
			}
		}
		writeCell(worksheet, column, row, heading, hx);
		writeCell(worksheet, column, row + 1, value, hint);
	}
	
	/**
	 * Writes only the heading row, every heading in headerStyle, with an optional trailing delete
	 * heading at column + headings.length.
	 */
	protected void writeStrings(ReportSheet worksheet, int column, int row, String[] headings, boolean deleteColumn) {
		int count = headings.length;
		for (int i = 0 ; i < count ; i++) {
			writeCell(worksheet, column + i, row, headings[i], headerStyle);
		}
		if (deleteColumn) {
			writeCell(worksheet, column + count, row, "Delete ?", headerStyle);
		}
	}
	
	protected void writeCells(ReportSheet worksheet, int column, int row, Object[] cellValues, boolean[] tagVisible, boolean deleteColumn, ColumnHint[] hints) {
		int count = cellValues.length;
		for (int i = 0 ; i < count ; i++) {
			Object cellValue = cellValues[i];
			ColumnHint hint = null;
			if (hints != null && hints.length > i) {
				hint = hints[i];
			}
			boolean visible = true;
			if (tagVisible != null && tagVisible.length > i) {
				visible = tagVisible[i];
			}
			// Hidden columns have their hint, even a null one, passed through unwrap.
			if (!visible) {
				hint = RendererFactory.unwrap(hint);
			}
			writeCell(worksheet, column + i, row, cellValue, hint);
		}
		if (deleteColumn) {
			writeCell(worksheet, column + count, row, getStyleName(false));
		}
	}
	
	protected void writeCell(ReportSheet worksheet, int column, int row, Object cellValue) {
		writeCell(worksheet, column, row, cellValue, null);
	}
	
	/**
	 * A null value writes nothing, so the cell stays blank. An Integer becomes a NumberCell, and a
	 * Boolean becomes a TextCell holding getStyleName of its value.
	 */
	protected void writeCell(ReportSheet worksheet, int column, int row, Object cellValue, ColumnHint hint) {
		if (cellValue != null) {
			// Make sure we don't store null values
			ReportCell cell;
			if (cellValue instanceof Integer) {
				int intValue = ((Integer) cellValue).intValue();
				cell = new NumberCell(column, row, intValue);
			} else if (cellValue instanceof Boolean) {
				boolean odd = ((Boolean) cellValue).booleanValue();
				String style = getStyleName(odd);
				cell = new TextCell(column, row, "" + style);
			} else {
				String sval = cellValue + "";
				cell = new TextCell(column, row, sval);
				try {
					try {
						// Other values become numbers when their text parses as an int, except
						// Strings that start with '0'. For example "42" becomes 42, with a
						// number-format hint if none was given, while "007" stays text so its
						// leading zeros survive.
						int intValue = Integer.parseInt(cellValue + "");
						if (!(cellValue instanceof String) || ((String) cellValue).equals("") || ((String) cellValue).charAt(0) != '0') {
							cell = new NumberCell(column, row, intValue);
							if (hint == null) {
								hint = new CellRenderer(CellStyles.NUMBER_FORMAT);
							}
						}
					} catch (NumberFormatException e) {
						// Ignore
					}
				} catch(Exception e) {
					ErrorLogger.logError(e);
				}
				try {
					// Text that spans several lines and has no hint gets a new renderer with wrap
					// on, so the line breaks show.
					if (sval.indexOf('\n') != -1 && hint == null) {
						hint = new CellRenderer();
						((CellRenderer) hint).setWrapText(true);
					}
				} catch(Exception e) {
					ErrorLogger.logWarning(e);
				}
			}
			// A failure while setting the hint or adding the cell is logged, the cell is dropped
			// and the caller carries on.
			try {
				if (hint != null) {
					cell.setHint(hint);
				}
				worksheet.addCell(cell);
			} catch(Exception e) {
				ErrorLogger.logError(e);
			}
		}
	}

	public CellRenderer getHeaderStyle() {
		return headerStyle;
	}

	public CellRenderer getBodyStyle() {
		return bodyStyle;
	}

	/**
	 * Appends the parent's stereotype and caption when the parent is a DiagramEntry, otherwise two
	 * nulls, which writeCell leaves blank. The input array itself is not modified.
	 */
	public Object[] appendInterfaceInfo(ModelNode5 interfaceNode, Object[] values) {
		ModelNode5 diagram = interfaceNode.getParent();
		String stereotype = null;
		String capability = null;
		if (diagram instanceof DiagramEntry) {
			stereotype = diagram.getStereotype();
			capability = diagram.getCaption();
		}
		int existingValues = values.length;
		Object[] newValues = new Object[existingValues+2];
		System.arraycopy(values, 0, newValues, 0, existingValues);
		newValues[existingValues] = stereotype;
		newValues[existingValues+1] = capability;
		return newValues;
	}
	
	/**
	 * Appends the documentation and then the note, the same two extra entries that the heading
	 * helpers add.
	 */
	public Object[] appendOperationInfo(ModelNode5 functionNode, Object[] values) {
		String name = null;
		String path = null;
		String doc = functionNode.getDocumentation();
		String note = functionNode.getNote();
		int existingValues = values.length;
		Object[] newValues = new Object[existingValues+2];
		System.arraycopy(values, 0, newValues, 0, existingValues);
		newValues[existingValues] = doc;
		newValues[existingValues+1] = note;
		return newValues;
	}
	
	/**
	 * Copies into a new array two entries longer; for example ["ID"] becomes ["ID", "Diagram ID",
	 * "Diagram Name"].
	 */
	public String[] appendDiagramColumns(String[] headings) {
		int existingColumns = headings.length;
		String[] newHeadings = new String[existingColumns+2];
		System.arraycopy(headings, 0, newHeadings, 0, existingColumns);
		newHeadings[existingColumns] = "Diagram ID";
		newHeadings[existingColumns+1] = "Diagram Name";
		return newHeadings;
	}
	
	public String[] appendParentColumns(String[] headings) {
		int existingColumns = headings.length;
		String[] newHeadings = new String[existingColumns+2];
		System.arraycopy(headings, 0, newHeadings, 0, existingColumns);
		newHeadings[existingColumns] = "Parent ID";
		newHeadings[existingColumns+1] = "Parent Name";
		return newHeadings;
	}

	public final ReportSheet createSheet(ReportContext context, String title, int order) {
		return SheetFactory.create(context, title, order);
	}

}
