/*
 * Collects model elements into an ordered, duplicate-free list and renders them as a two-column
 * table through the output's TableCellWriter. addAll pulls elements from the shapes that the
 * HtmlTable2 context returns for a diagram. write emits headers from the context's labels and then
 * one row per element. Because duplicates are found with contains, each add takes time linear in
 * the list size.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IModelElement;

/**
 * The model elements that a diagram's document lists, each once and in order, written as a table
 * of their names and documentation.
 */
public class DocumentContainer {
	private final List<IModelElement> elements = new ArrayList<IModelElement>();

	/** Adds the element unless it is null or listed already. */
	public void add(IModelElement element) {
		if (element != null && !elements.contains(element)) {
			elements.add(element);
		}
	}

	/**
	 * Adds the model elements of the shapes on the diagram (as the report keeps them), each
	 * followed by its children when withChildren is set.
	 */
	public void addAll(IDiagramUIModel diagram, HtmlTable2 context, boolean withChildren) {
		IDiagramElement[] shapes = context.getElements(diagram, false);
		for (IDiagramElement shape : shapes) {
			IModelElement element = shape.getMetaModelElement();
			add(element);
			// A shape without a model element adds nothing, and there are no children to read from
			// it.
			if (withChildren && element != null) {
				// Only direct children are added, not grandchildren. Duplicates are still dropped
				// by add.
				IModelElement[] children = element.toChildArray();
				if (children != null) {
					for (IModelElement child : children) {
						add(child);
					}
				}
			}
		}
	}

	public List<IModelElement> getElements() {
		// A read-only view: callers see later additions but cannot change the list.
		return Collections.unmodifiableList(elements);
	}

	/**
	 * Writes a table made by the output with a row per element: its name, and its documentation.
	 * Nothing is written when no element is listed.
	 */
	public void write(DocumentHtmlWriter output, HtmlTable2 context) {
		if (elements.isEmpty()) {
			return;
		}
		TableCellWriter table = output.createTable(2, context);
		table.setHeaders(new String[] { context.labels.nameHeader, context.labels.descriptionHeader });
		for (IModelElement element : elements) {
			// The description cell starts as null and is filled by writeElement in column 1.
			// addRow returns the index of the new row.
			int row = table.addRow(new String[] { element.getNickname(), null });
			table.writeElement(row, 1, element, context, false);
		}
		table.endTable();
	}
}
