/*
 * Builds one candidates table from a diagram's elements and sends it to one of three outputs. It
 * can append it to the HTML report, add it to the export writer, or add its markup string to the
 * report model list. All three call createTable and skip their output when it returns null. The
 * header labels come from Messages, and every cell text is escaped before it is added.
 */
package icons;

import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IProject;

/**
 * Writes a textual analysis as its table of candidates: one row per candidate shown on the
 * analysis (its name, the type of model element it stands for, and its description). A candidate
 * that is not yet a model element is listed under its shape type, with its shape id as name.
 */
public class TextualAnalysisWriter implements DiagramSectionWriter {

	/** Writes the table into the HTML report. */
	public boolean writeDiagram(IDiagramUIModel diagram, HtmlTable2 context, IProject project) {
		// With no table nothing is appended and endBlock is skipped, yet the method still returns
		// true.
		HtmlTable table = createTable(diagram);
		if (table != null) {
			context.getHtmlUtils().append(table);
			context.getHtmlUtils().endBlock();
		}
		return true;
	}

	/** Writes the table into the export's current output. */
	public void write(IDiagramUIModel diagram, ExportContext context) {
		HtmlTable table = createTable(diagram);
		if (table != null) {
			context.getWriter().add(table);
			// The table break is added only after a table was written, so an empty analysis leaves
			// no extra break.
			context.getWriter().addTableBreak();
		}
	}

	/** Writes the table into the report model: its markup goes into the context's model list. */
	public void write(IDiagramUIModel diagram, ModelContext context) {
		HtmlTable table = createTable(diagram);
		if (table != null) {
			// The model list receives the table's markup as text, produced by its toString, and
			// not the table object itself.
			context.getModelList().add(new ModelString(table.toString(), true, context));
		}
	}

	/** The table of the analysis's candidates; null when it has none. */
	HtmlTable createTable(IDiagramUIModel diagram) {
		IDiagramElement[] elements = diagram.toDiagramElementArray();
		// A null or empty element array gives null, which all three callers take as "write
		// nothing".
		if (elements == null || elements.length == 0) {
			return null;
		}
		HtmlTable table = new HtmlTable("TextualAnalysisTable");
		table.setWidth("100%");
		HtmlTableRow header = new HtmlTableRow("TableHeader");
		// The header labels are looked up by the keys "Candidate", "Type" and "Description".
		header.addCell(cell(Messages.getInstance().getString("Candidate"), "TableHeaderLine"));
		header.addCell(cell(Messages.getInstance().getString("Type"), "TableHeaderLine"));
		header.addCell(cell(Messages.getInstance().getString("Description"), "TableHeaderLine"));
		table.addRow(header);
		int rows = 0;
		for (IDiagramElement element : elements) {
			IModelElement model = element.getMetaModelElement();
			// Rows alternate starting with the first: rows 0, 2, 4 get "TableRow1" and rows 1, 3
			// get "TableRow2". The header does not count.
			HtmlTableRow row = new HtmlTableRow(rows++ % 2 == 0 ? "TableRow1" : "TableRow2");
			// When the element has no meta model element, its id stands in for the name and its
			// shape type for the type.
			row.addCell(cell(model != null ? model.getNickname() : element.getId(), "TableContent"));
			row.addCell(cell(model != null ? model.getModelType() : element.getShapeType(), "TableContent"));
			// Without a model element the description is null, which cell turns into an empty
			// cell.
			row.addCell(cell(model != null ? model.getNickDocumentation() : null, "TableContent"));
			table.addRow(row);
		}
		return table;
	}

	private static HtmlTableCell cell(String text, String cssClass) {
		HtmlTableCell cell = new HtmlTableCell(cssClass);
		// A null text becomes "" before escaping, and the escaping makes markup characters in
		// names or descriptions show as text.
		cell.addText(HtmlEscaper.escape(text == null ? "" : text), null);
		return cell;
	}
}
