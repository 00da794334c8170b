/*
 * Builds a three-column table through the HTML writer. It first gathers the elements to list and
 * returns without writing anything when that list is empty; only then does it open the table, add
 * one row per element and close it.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IModelElement;

/**
 * Writes the table of a diagram's model elements in an HTML report: a row per element with its
 * name, its type and its documentation.
 */
public class ModelTableWriter {

	/**
	 * Writes the table through the writer. The elements listed are the given ones, or, when null,
	 * the model elements of the shapes on the diagram, each once. Nothing is written for none.
	 */
	public void write(DocumentHtmlWriter writer, IDiagramUIModel diagram, HtmlTable2 context, IModelElement[] elements) {
		List<IModelElement> listed = new ArrayList<IModelElement>();
		if (elements == null) {
			// Shapes without a model element are skipped, and an element shown by several shapes
			// is listed once; contains compares by equals, one linear scan per shape.
			for (IDiagramElement shape : context.getElements(diagram, false)) {
				IModelElement element = shape.getMetaModelElement();
				if (element != null && !listed.contains(element)) {
					listed.add(element);
				}
			}
		}
		else {
			// Given elements are listed as they come, in order and with any duplicates.
			for (IModelElement element : elements) {
				listed.add(element);
			}
		}
		if (listed.isEmpty()) {
			return;
		}
		TableCellWriter table = writer.createTable(3, context);
		table.setHeaders(new String[] { context.labels.nameHeader, context.labels.typeLabel, context.labels.descriptionHeader });
		for (IModelElement element : listed) {
			String type = Messages.getInstance().getString(DiagramUtil.getTypeName(element.getModelType()));
			// The description cell is left null here and filled next by writeElement for column 2
			// of the same row.
			int row = table.addRow(new String[] { element.getNickname(), type, null });
			table.writeElement(row, 2, element, context, false);
		}
		table.endTable();
	}
}
