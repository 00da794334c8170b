/*
 * Turns a matrix definition and a model repository into a MatrixData grid. build first lists the
 * row and column elements by model type and indexes them by id. It then scans every repository
 * element once, keeping only relationships and flows that have both ends and an accepted type, and
 * appends one value to each matching cell. Finally the sparse lists become MatrixCell objects, and
 * the diagram's stored column widths are grown as a side effect.
 */
package icons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Works out a matrix diagram: the elements of the row type against the elements of the column
 * type, each cell holding one value per relationship (or flow) that connects its row and column
 * element in either direction. A value shows the relationship's name, or the definition's mark
 * when it has none, in the definition's cell colour.
 */
public final class MatrixBuilder {

	private MatrixBuilder() {
	}

	/** Builds the matrix from the repository of the diagram's project. */
	public static MatrixData build(MatrixDiagram diagram, MatrixDefinition definition) {
		DiagramProject project = diagram.getProject();
		// A missing project gives a null repository, which yields a matrix with no rows or
		// columns.
		return build(diagram, definition, project == null ? null : project.getRepository());
	}

	/** Builds the matrix of the diagram's own settings from the repository of the project. */
	public static MatrixData build(MatrixDiagram diagram, Project project) {
		return build(diagram, diagram.getMatrixModel().getMatrixDefinition(), project == null ? null : project.getRepository());
	}

	/**
	 * Builds the matrix from the repository. The diagram's stored column widths are grown to the
	 * number of columns (see {@link MatrixDiagram#fitColumnWidths}).
	 */
	public static MatrixData build(MatrixDiagram diagram, MatrixDefinition definition, ModelRepository repository) {
		ModelElement[] rows = elementsOf(repository, definition.getRowModelType());
		ModelElement[] columns = elementsOf(repository, definition.getColumnModelType());
		Map<String, Integer> rowIndex = indexOf(rows);
		Map<String, Integer> columnIndex = indexOf(columns);
		// Cells start as null and get a list only when first marked, so unmarked cells stay null
		// in the result.
		List<List<List<CellValue>>> values = new ArrayList<List<List<CellValue>>>();
		for (int r = 0; r < rows.length; r++) {
			List<List<CellValue>> row = new ArrayList<List<CellValue>>();
			for (int c = 0; c < columns.length; c++) {
				row.add(null);
			}
			values.add(row);
		}
		// Skips the full scan when either side is empty, since no cell could be marked.
		if (repository != null && rows.length > 0 && columns.length > 0) {
			for (ModelElement element : repository.getAllElements()) {
				ModelElement2 from;
				ModelElement2 to;
				if (element instanceof Relationship) {
					from = ((Relationship) element).getFromModelElement();
					to = ((Relationship) element).getToModelElement();
				} else if (element instanceof FlowElement) {
					from = ((FlowElement) element).getFrom();
					to = ((FlowElement) element).getTo();
				} else {
					continue;
				}
				// Ends outside the row or column lists are not filtered here; mark ignores indices
				// that are not found.
				if (from == null || to == null || !definition.acceptsRelationship(element.getModelType())) {
					continue;
				}
				CellValue value = new CellValue(labelOf(element, definition), definition.getCellColor());
				// Marks the cell with from as row and to as column, then the mirrored cell. For a
				// relationship A to B, [A][B] is marked when A is a row and B a column, and [B][A]
				// is marked when B is a row and A a column.
				mark(values, rowIndex.get(from.getId()), columnIndex.get(to.getId()), value);
				// For a self-relationship the mirrored cell is the same cell, so it is marked
				// once, not twice.
				if (!from.getId().equals(to.getId())) {
					mark(values, rowIndex.get(to.getId()), columnIndex.get(from.getId()), value);
				}
			}
		}
		MatrixCell[][] cells = new MatrixCell[rows.length][columns.length];
		for (int r = 0; r < rows.length; r++) {
			for (int c = 0; c < columns.length; c++) {
				List<CellValue> cell = values.get(r).get(c);
				if (cell != null) {
					// Every cell gets the definition's font; the colour travels on each value.
					cells[r][c] = new MatrixCell(cell.toArray(new CellValue[cell.size()]), definition.getCellFont());
				}
			}
		}
		// Changes the diagram itself: the column-width property is padded so that each built
		// column has an entry.
		diagram.fitColumnWidths(columns.length);
		return new MatrixData(definition.getRowModelType(), definition.getColumnModelType(), rows, labelsOf(rows),
				columns, labelsOf(columns), cells);
	}

	private static ModelElement[] elementsOf(ModelRepository repository, String modelType) {
		if (repository == null || modelType == null) {
			return new ModelElement[0];
		}
		return repository.getElementsOfType(modelType);
	}

	private static Map<String, Integer> indexOf(ModelElement[] elements) {
		Map<String, Integer> index = new HashMap<String, Integer>();
		for (int i = 0; i < elements.length; i++) {
			// A repeated id maps to its last position, so earlier elements with that id never
			// receive marks.
			index.put(elements[i].getId(), Integer.valueOf(i));
		}
		return index;
	}

	private static void mark(List<List<List<CellValue>>> values, Integer row, Integer column, CellValue value) {
		if (row == null || column == null) {
			return;
		}
		List<List<CellValue>> rowValues = values.get(row.intValue());
		List<CellValue> cell = rowValues.get(column.intValue());
		if (cell == null) {
			cell = new ArrayList<CellValue>();
			rowValues.set(column.intValue(), cell);
		}
		cell.add(value);
	}

	private static String labelOf(ModelElement relationship, MatrixDefinition definition) {
		String name = relationship.getName();
		// A null or empty relationship name falls back to the definition's mark.
		return name != null && name.length() > 0 ? name : definition.getMark();
	}

	private static String[] labelsOf(ModelElement[] elements) {
		String[] labels = new String[elements.length];
		for (int i = 0; i < elements.length; i++) {
			labels[i] = elements[i].getName();
		}
		return labels;
	}
}
