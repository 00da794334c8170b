/*
 * Turns a matrix diagram into a MatrixTable and passes the table the diagram as its source.
 * handleModel gets row elements, column elements, cells and sizes from MatrixLayoutFactory. It
 * builds one header row of column names, then one row per row element holding its name and the
 * cell texts. Finally each built table handles the diagram. Other diagram types produce nothing.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a table from the row and column elements of a matrix diagram.
 */
public class MatrixTableBuilder
	extends Condition2
{
	@Override
	protected void handleModel(
		ExportContext exportContext,
		DiagramElement3 diagramElement,
		ConditionContext conditionContext,
		FilterOutput sink)
	{
		if (diagramElement instanceof MatrixDiagram)
		{
			MatrixDiagram matrixDiagram = (MatrixDiagram) diagramElement;
			List tables = new ArrayList();
			MatrixLayout layout = MatrixLayoutFactory.build(
				matrixDiagram,
				matrixDiagram.getProjectContext().getRepository());
			
			DiagramElement[] rowElementArray = layout.getRowElements();
			// A null layout array counts as zero rows; each row's diagram element is mapped to its
			// meta-model element.
			int rowCount = rowElementArray == null ? 0 : rowElementArray.length;
			ModelElement2[] rowElements = new ModelElement2[rowCount];
			
			for (int index = 0; index < rowCount; ++index)
			{
				DiagramElement rowElement = rowElementArray[index];
				rowElements[index] = rowElement.getMetaModelElement();
			}
			
			DiagramElement[] columnElementArray = layout.getColumnElements();
			int columnCount = columnElementArray == null ? 0 : columnElementArray.length;
			ModelElement2[] columnElements = new ModelElement2[columnCount];
			
			for (int index = 0; index < columnCount; ++index)
			{
				DiagramElement columnElement = columnElementArray[index];
				columnElements[index] = columnElement.getMetaModelElement();
			}
			
			// cells is indexed [row][column] and must cover rowCount by columnCount, since every
			// position is read below.
			MatrixCell[][] cells = layout.getCells();
			int[] columnWidths2 = layout.getColumnWidths();
			int[] rowHeights2 = layout.getRowHeights();
			int rowCount2 = rowElements == null ? 0 : rowElements.length;
			int columnCount2 = columnElements == null ? 0 : columnElements.length;
			int colTotal = 0;
			int[] columnWidths = new int[columnCount2];
			
			// column widths and row heights are at least 24
			for (int index = 0; index < columnCount2; ++index)
			{
				// Example: layout widths {10, 40} with three columns give 24, 40 and 24, since
				// missing entries also fall back to 24.
				int width = 24;
				
				if (columnWidths2 != null && columnWidths2.length > index)
				{
					width = Math.max(24, columnWidths2[index]);
				}
				
				columnWidths[index] = width;
				colTotal += columnWidths[index];
			}
			
			// Row heights follow the same rule; the header row instead uses the diagram's header
			// height unchanged.
			int[] rowHeights = new int[rowCount2];
			
			for (int index = 0; index < rowCount2; ++index)
			{
				int height = 24;
				
				if (rowHeights2 != null && rowHeights2.length > index)
				{
					height = Math.max(24, rowHeights2[index]);
				}
				
				rowHeights[index] = height;
			}
			
			MatrixTable matrixTable = new MatrixTable();
			tables.add(matrixTable);
			matrixTable.setCaptionAndWidths(matrixDiagram.getCaption(), columnWidths);

			MatrixRow matrixRow = new MatrixRow();
			matrixTable.addRow(matrixRow);
			matrixRow.setHeight(matrixDiagram.getHeaderHeight());

			// The first header cell is an empty corner above the column of row names.
			MatrixCellGroup matrixGroup = new MatrixCellGroup();
			matrixRow.addCell(matrixGroup);
			matrixGroup.setEmptyContent(new EmptyContent());

			for (int index = 0; index < columnCount2; ++index)
			{
				matrixGroup = new MatrixCellGroup();
				matrixRow.addCell(matrixGroup);
				matrixGroup.setVerticalAlign("bottom");
				ModelElement2 element = columnElements[index];
				MatrixElement matrixElement = new MatrixElement();
				matrixElement.setModelElement(element);
				matrixGroup.addElement(matrixElement);
				// Every column header shows the element's "name" property at a fixed width of 900,
				// centered.
				Short width = new Short((short) 900);
				CellContent cellContent2 = new CellContent();
				
				// Elements of model type "Attribute" also get the label stored under
				// "SysMLProperty"; other types get a CellContent with no text set.
				if ("Attribute".equals(element.getModelType()))
				{
					cellContent2.setText(BpmnIconFactory.getInstance().getLabel("SysMLProperty"));
				}
				
				cellContent2.setHorizontalAlign("left");
				matrixElement.addContent(cellContent2);
				MatrixProperty matrixProperty2 = new MatrixProperty();
				matrixProperty2.setPropertyName("name");
				matrixProperty2.setWidth(width);
				matrixProperty2.setAlignment("center");
				matrixElement.addProperty(matrixProperty2);
			 }
			
			// Each body row starts with a cell naming the row element, then adds one group per
			// column.
			for (int row = 0; row < rowCount; ++row)
			{
				matrixRow = new MatrixRow();
				matrixTable.addRow(matrixRow);
				matrixRow.setHeight(rowHeights[row]);

				matrixGroup = new MatrixCellGroup();
				matrixRow.addCell(matrixGroup);
				matrixGroup.setVerticalAlign("center");
				ModelElement2 element = rowElements[row];
				MatrixElement matrixElement = new MatrixElement();
				matrixElement.setModelElement(element);
				matrixGroup.addElement(matrixElement);
				CellContent cellContent = new CellContent();
				
				if ("Attribute".equals(element.getModelType()))
				{
					cellContent.setText(BpmnIconFactory.getInstance().getLabel("SysMLProperty"));
				}
				
				matrixElement.addContent(cellContent);

				MatrixProperty matrixProperty = new MatrixProperty();
				matrixProperty.setPropertyName("name");
				matrixElement.addProperty(matrixProperty);
				
				for (int column = 0; column < columnCount; ++column)
				{
					// A group is added even for a null cell or null text, so every row keeps
					// columnCount + 1 cells in line with the header.
					matrixGroup = new MatrixCellGroup();
					matrixRow.addCell(matrixGroup);
					matrixGroup.setVerticalAlign("center");
					MatrixCell cell = cells[row][column];
					
					if (cell != null)
					{
						String value = cell.getText();
	
						if (value != null)
						{
							CellContent cellContent2 = new CellContent();
							
							// Foreground colour takes precedence over font, so a cell with both
							// gets only coloured text.
							if (cell.getForeground() != null)
							{
								cellContent2.setColoredText(value, cell.getForeground());
							}
							else if (cell.getFont() != null)
							{
								cellContent2.setStyledText(value, cell.getFont());
							}
							else
							{
								cellContent2.setText(value);
							}
							
							cellContent2.setVerticalAlign("center");
							matrixGroup.addContent(cellContent2);
						}
					}
				}
			}
			
			// tables only ever holds the one table built above; each entry handles the diagram
			// itself as its source.
			int tableCount = tables.size();
			
			for (int index = 0; index < tableCount; ++index)
			{
				Condition2 matrixTable2 = (Condition2) tables.get(index);
				matrixTable2.handleSource(exportContext, (Object) diagramElement, conditionContext, sink);
			}
		}
	}
}
