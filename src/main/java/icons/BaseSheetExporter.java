/*
 * One sheet of a workbook export and import, with one subclass for each sheet. During export,
 * visit keeps each accepted element once, compared by identity, in the elements list, and
 * writeSheet later turns that list into rows. On import, buildTreeFromSheet wraps the parse in a
 * TreeResult. The node lookups search the tree depth first, and findNode first maps an id shown in
 * the sheet to a model id through the column settings.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * One sheet of the workbook export and import. While diagrams are exported every model element
 * met is passed to {@link #visit}; the accepted ones are kept in {@link #elements} and written by
 * {@link #writeSheet}. On import the sheet of the same name is parsed back ({@link #buildTree}),
 * its rows are attached to the tree read from the other sheets ({@link #attachChildren}) and
 * finally checked against the model ({@link #applyChanges}).
 */
public abstract class BaseSheetExporter {

	/** The {@link ElementRef2}s of the accepted elements, in the order they were met. */
	protected List elements = new ArrayList();

	/** Keeps the element when the sheet accepts it and it is not kept yet. */
	public void visit(ModelElement2 element, String diagramId) {
		if (!acceptElement(element)) {
			return;
		}
		// A linear search by identity, so an element met on several diagrams is kept once, with
		// the id of the first diagram; the cost grows with the square of the number of elements.
		for (int i = 0; i < elements.size(); i++) {
			if (((ElementRef2) elements.get(i)).getElement() == element) {
				return;
			}
		}
		elements.add(new ElementRef2(element, diagramId));
	}

	/** Whether the sheet lists the element; every element by default. */
	protected boolean acceptElement(ModelElement2 element) {
		return element != null;
	}

	/** Writes the sheet of the visited elements (and of the diagrams) into the workbook. */
	public abstract void writeSheet(ReportContext2 context, ExportSettings settings,
		DiagramElement3[] diagrams, ExportMonitor monitor);

	/** A new sheet of that name, placed after the sheets the workbook already has. */
	protected ReportSheet createSheet(ReportContext context, String name) {
		// The index is the current number of sheets, so a workbook with 3 sheets gives the new
		// sheet index 3.
		return SheetFactory.create(context, name, context.getSheets().size());
	}

	/** Reads this sheet back from the workbook into the root. */
	public abstract TreeResult buildTree(TreeSource source, ModelRoot2 root, ColumnSettings columns);

	/**
	 * Finds the sheet of that name and parses it; a message returned by the parse is kept as an
	 * error of the result. A workbook without the sheet gives a result without errors.
	 */
	protected TreeResult buildTreeFromSheet(TreeSource source, ModelRoot2 root, ColumnSettings columns,
		String sheetName) {
		TreeResult result = new TreeResult(root);
		// A null source is treated like a workbook without the sheet: the result is empty and has
		// no errors.
		ParsedSheet sheet = source == null ? null : source.getSheet(sheetName);
		if (sheet != null) {
			String error = parseSheet(sheet, root, columns, result);
			if (error != null) {
				result.addError(error);
			}
		}
		return result;
	}

	/** Parses the rows of the sheet; returns an error message, or null. */
	protected abstract String parseSheet(ParsedSheet sheet, ModelRoot2 root, ColumnSettings columns,
		TreeResult result);

	/** Attaches the parsed rows to the nodes of the tree read from the other sheets. */
	public abstract void attachChildren(ModelRoot2 root, ModelRepository repository, ColumnSettings columns);

	/** Completes the tree compared with the model before the changes are applied. */
	public abstract void applyChanges(ModelRoot2 root, ModelRepository repository, ColumnSettings columns);

	/** The trimmed text of the cell, null when it is empty. */
	protected String getCellText(SheetData sheet, int column, int row) {
		String text = sheet.getText(column, row);
		if (text == null) {
			return null;
		}
		text = text.trim();
		// A cell of only whitespace counts as empty, so callers need test only for null.
		return text.length() == 0 ? null : text;
	}

	/** The node (searched through the whole tree) of the element whose id is shown in the sheet. */
	protected TreeElement findNode(String shownId, TreeElement[] nodes, ColumnSettings columns) {
		// Without column settings, the shown id is taken as the model id itself.
		String modelId = columns == null ? shownId : columns.mapId(shownId);
		return findNodeById(modelId, nodes);
	}

	/** The node (searched through the whole tree) of the model element with that id. */
	protected TreeElement findNodeById(String id, TreeElement[] nodes) {
		if (id == null || nodes == null) {
			return null;
		}
		for (int i = 0; i < nodes.length; i++) {
			TreeElement node = nodes[i];
			ModelElement2 element = node.getModelElement();
			// A node matches by its own model id or by the id of its model element, and it is
			// checked before its children, so the first match in depth-first order wins.
			if (id.equals(node.getModelId()) || (element != null && id.equals(element.getId()))) {
				return node;
			}
			// The recursion goes as deep as the tree, and a node's children are searched before
			// its later siblings.
			TreeElement found = findNodeById(id, node.getChildren());
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
