/*
 * Writes a sheet listing the models and packages that contain a set of diagrams, and reads such a
 * sheet back into leaf tree elements. writeSheet follows each diagram's model element up through
 * its model and package parents, skipping ids recorded earlier by visit or during the walk. For
 * each element it writes a name row with headers and then a value row. visitedIds is shared by
 * visit and the walk across calls on the same instance, so calls to visit affect what writeSheet
 * later includes. parseSheet reads the first column of a sheet found by the same label, while
 * attachChildren and applyChanges do nothing.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/////////////////////////////////////////////////////////////////////////////
public class ParentDiagramBuilder extends BaseSheetExporter
{
	private static final String PARENT_MODEL_LABEL = "Diagram Parent Model";
    private static final String PARENT_DIAGRAM_LABEL = "Diagram Parent Model";
	/**
	 * Nothing in this class clears the set, so an element written by one writeSheet call is left
	 * out of later calls on the same instance.
	 */
	private Collection visitedIds = new HashSet();

	// Record the element's id as already visited.
	///////////////////////////////////////////////////////////////////////////
	@Override
	public void visit(ModelElement2 modelElement, String diagramId)
	{
		// Elements recorded here are skipped later by collectModelChain, although the walk still
		// passes through them to their parents.
		visitedIds.add(modelElement.getId());
	}

	// Write the sheet of parent models and packages of the diagrams.
	///////////////////////////////////////////////////////////////////////////
    @Override
    public void writeSheet(ReportContext2 context, ExportSettings options, DiagramElement3[] parents, ExportMonitor monitor)
    {
        // A flat layout produces no parent sheet at all.
        if (options.isFlatLayout()) return;

        List dataSource = new ArrayList();
        collectParentModels(parents, dataSource);
        // No sheet is created when none of the diagrams has a model or package ancestor chain.
        if (dataSource.isEmpty())
            return;

        ReportSheet sheet = super.createSheet(context, PARENT_DIAGRAM_LABEL);
        int offset = 0;
        try
        {
            Cell cell = new Cell(0,offset,PARENT_DIAGRAM_LABEL);
            CellFont currentFont = new CellFont(CellFont.DEFAULT_FAMILY, 10, CellFont.BOLD_STYLE);
            CellRenderer renderer = new CellRenderer(currentFont);
            cell.setRenderer(renderer);
            sheet.addCell(cell);
            // offset advances twice past the title, so the data rows start two positions after it,
            // leaving one blank in between.
            offset++;
            offset++;
            TableWriter writer = new TableWriter();
            writeParentRows(dataSource, sheet, offset, options, writer);

            // The header is written only after all rows have been written.
            writer.writeHeader(sheet);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

    }

	// Build a uniquified list of all parents for a set of diagrams.
	///////////////////////////////////////////////////////////////////////////
	private void collectParentModels(DiagramElement3[] parents, List dataSource)
	{
		if (parents == null)
			return;

		for (int i=0; i<parents.length; i++)
			collectModelChain(parents[i].getModelElement(), dataSource);
	}

	// Include the model element, and it's models/packages.
	///////////////////////////////////////////////////////////////////////////
	private void collectModelChain(ModelElement2 modelElement, List dataSource)
	{
		// The walk stops at the first element that is neither a model nor a package, even if that
		// element's own parent is a package.
		if (isModelOrPackage(modelElement))
		{
			String id = modelElement.getId();
			if (!visitedIds.contains(id))
			{
				visitedIds.add(id);
				dataSource.add(modelElement);
			}

			// The parent is followed even when this id was already seen, so new ancestors of an
			// element that was already seen are still added.
			ParentElement parent = modelElement.getParent();
			if (parent != null)
				collectModelChain(parent, dataSource);
		}
	}

	// Only track models and packages.
	///////////////////////////////////////////////////////////////////////////
	private boolean isModelOrPackage(ModelElement2 modelElement)
	{
		if (modelElement != null)
		{
			String type = modelElement.getModelType();
			// The type match is exact and case-sensitive.
			return ("Model".equals(type) || "Package".equals(type));
		}
		return false;
	}

	// Fill the contents of the data sheet.
	///////////////////////////////////////////////////////////////////////////
	private int writeParentRows(List dataSource, ReportSheet sheet, int offset, ExportSettings options, TableWriter writer)
	{
		int row = offset;
		int column = 0;
		if (dataSource != null)
		{
			// One empty ModelNode5 serves as the parent for every transformed element.
			ModelNode5 parent = new ModelNode5();
			for (int i=0, size=dataSource.size(); i<size; i++)
			{
				ModelElement2 modelElement = (ModelElement2) dataSource.get(i);
				PropertyProvider builder = PropertyBuilderFactory.getInstance().create(modelElement.getModelType());
				ModelNode5 node = builder.transform(modelElement, parent, options);

				DiagramElement parentProxy = modelElement.getParentProxy();
				if (parentProxy != null)
				{
					// When a parent proxy exists, its localized id and its nickname become the
					// documentation and the note.
					node.setDocumentation(ElementExporter.localize(parentProxy.getId(), options));
					node.setNote(parentProxy.getNickname());
				}

				// Each element takes three rows: the name and the column headers share the first
				// row, the values go on the second row, and the third row is left blank. With
				// offset 2, the first element uses rows 2 and 3, row 4 stays blank, and the next
				// element starts at row 5.
				writer.writeStrings(sheet, column, row, new String[]{node.getName()}, new boolean[]{false});
				String[] columnNames = writer.appendParentColumns(node.getColumnNames());
				Object[] values = writer.appendOperationInfo(node, node.getValues());
				boolean[] editable = node.getEditable();
				writer.writeStrings(sheet, column+1, row, columnNames, editable, true);
				row++;
				writer.writeCells(sheet, column+1, row, values, editable);
				row++;
				row++;
			}
		}
		return row;
	}

    @Override
    public TreeResult buildTree(TreeSource source, ModelRoot2 root, ColumnSettings settings)
    {
        // Reads the sheet back using the same label it was written under.
        return super.buildTreeFromSheet(source,root,settings, PARENT_DIAGRAM_LABEL);
    }

    @Override
    protected String parseSheet(ParsedSheet sheet, ModelRoot2 root, ColumnSettings settings, TreeResult result)
    {

        int column =0;
        // Rows 1 up to, but not including, the last row are scanned, so row 0 (the title) and the
        // final row are never read.
        int last = sheet.getRowCount()-1;
        for (int i = 1 ; i< last ; i++) {
            String name = getCellText(sheet,column,i);
            if (name == null || "".equals(name))  continue;
            TreeElement element = new TreeElement();
            element.setValue(name);
            ValueEvaluator elementEvaluator = EvaluatorFactory.getInstance().createEvaluator(name);

            // The evaluator returns the row to continue from, so one element can consume several
            // rows; the loop's i++ then moves past that row.
            i = elementEvaluator.evaluate(sheet,column,i,element,true,settings);
            AbstractPropertyValidator.mapIds(element,settings);
            element.setLeaf(true);
            root.addElement(element);
        }
        // All results go into root, and the returned value is always null.
        return null;
    }

    @Override
    public void attachChildren(ModelRoot2 root, ModelRepository repository, ColumnSettings settings)
    {

    }


    @Override
    public void applyChanges(ModelRoot2 root, ModelRepository repository, ColumnSettings settings)
    {

    }
}
