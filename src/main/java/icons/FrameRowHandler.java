/*
 * Builds an HTML table for a diagram frame in steps that must run in order. startFrame makes the
 * table with its header and first row, addElement appends one row per shape, and endFrame writes
 * the table out and drops it. addElement needs a started table, while endFrame without one writes
 * nothing.
 */
package icons;

import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.model.IModelElement;

import java.awt.Rectangle;

/**
 * Collects the rows of a diagram's frame table (one per shape: its name, type and bounds) and
 * writes the table into the section's document when the frame ends.
 */
public class FrameRowHandler {
	private final SectionWriter writer;
	private HtmlTable table;
	/**
	 * Counts data rows only, not the header, and its parity picks the row's stripe style.
	 */
	private int rows;

	public FrameRowHandler(SectionWriter writer) {
		this.writer = writer;
	}

	/** Starts the table, headed by the column titles, with a first row for the frame's bounds. */
	public void startFrame(String frameName, Rectangle bounds, ReportContext context) {
		table = new HtmlTable("FrameTable");
		table.setWidth("100%");
		HtmlTableRow header = new HtmlTableRow("TableHeader");
		header.addCell(cell(context.labels.nameHeader, "TableHeaderLine"));
		header.addCell(cell(context.labels.typeLabel, "TableHeaderLine"));
		header.addCell(cell(Messages.getInstance().getString("Bounds"), "TableHeaderLine"));
		table.addRow(header);
		// Reset per frame so striping and getRowCount restart with each table.
		rows = 0;
		addRow(frameName, context.labels.diagramLabel, bounds);
	}

	/** Adds the row of a shape in the frame. */
	public void addElement(IDiagramElement element) {
		IModelElement model = element.getMetaModelElement();
		// Without a model element, the shape's id stands in for the name and its shape type for
		// the type.
		String name = model != null ? model.getName() : element.getId();
		String type = model != null ? model.getModelType() : element.getShapeType();
		addRow(name, type, new Rectangle(element.getX(), element.getY(), element.getWidth(), element.getHeight()));
	}

	private void addRow(String name, String type, Rectangle bounds) {
		// Rows alternate styles. The frame's own row 0 gets TableRow1, the first shape TableRow2,
		// the next TableRow1.
		HtmlTableRow row = new HtmlTableRow(rows % 2 == 0 ? "TableRow1" : "TableRow2");
		row.addCell(cell(name, "TableContent"));
		row.addCell(cell(type, "TableContent"));
		// For example, bounds at 10,20 sized 100 by 50 print as "10, 20, 100 x 50".
		row.addCell(cell(bounds.x + ", " + bounds.y + ", " + bounds.width + " x " + bounds.height, "TableContent"));
		table.addRow(row);
		rows++;
	}

	/** Writes the table under a title into the section's document. */
	public void endFrame(String title, ReportContext context) {
		if (table == null) {
			return;
		}
		writer.writeTitle(title, context);
		writer.getWriter().add(table);
		// Cleared so a repeated endFrame writes nothing and a later frame must call startFrame
		// again.
		table = null;
	}

	/** The number of rows added since the frame started (the frame's own row included). */
	public int getRowCount() {
		return rows;
	}

	private static HtmlTableCell cell(String text, String cssClass) {
		HtmlTableCell cell = new HtmlTableCell(cssClass);
		// Null text becomes an empty cell, and all text is escaped before going into the HTML.
		cell.addText(HtmlEscaper.escape(text == null ? "" : text), null);
		return cell;
	}
}
