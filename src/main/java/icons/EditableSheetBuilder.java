package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** This base class provides a type of a data table in which columns are
 * labeled by table headers. The table columns are defined by abstract method
 * "getColumnNames()". Also, it supports the hierarchical data organization -
 * children of elements are also printed in the sheet. Parsed rows are marked
 * by number, e.g. 1./2./2.1./2.2./2.2.1/3./ etc. */

public abstract class EditableSheetBuilder extends BaseSheetExporter {
    // sheet name
    private final String sheetName;

    // sheet title
    private final String title;

    // editable label
    private final String editableLabel;

    /**
     * Maps each parent id read from the sheet to the list of its top-level ParsedItem rows. It is
     * rebuilt by every parseSheet and is null until the first parse, so attachChildren and
     * applyChanges then do nothing.
     */
    private Map groupedRows;

    /**
     * entityName becomes the sheet title, which buildTree also passes as the section name when
     * reading the sheet back. editableLabel must stay identical to the cell text parseSheet
     * compares against.
     */
    public EditableSheetBuilder(String sheetName, String entityName) {
        this.sheetName = sheetName;
        title = entityName;
        editableLabel = "Editable (\"Yes\" or \"No\"):"; //$NON-NLS-1$
    }

    /** Determine the collection of child elements. */

    protected abstract ElementCollection childrenOf(ModelElement2 element);

    /** Test whether the sheet is exported for the given settings. */

    protected abstract boolean isExportable(ExportOptions options);

    /** Test whether the element is acceptable or not in the sheet. */

    protected abstract boolean isElementIncluded(ModelElement2 element);

    /** Get the style used to format html texts. */

    protected abstract LocaleInfo getStyle(ModelElement2 element);

    /** Define the cell type - html, text, ... */

    protected abstract Options getCellType(ModelElement2 element);

    /** Define the name of columns of this table. */

    protected abstract String[] getColumnNames();

    /** Generate row of table for the element. The generated row contains
     * values for each column in one table row. The parameters of the method:
     * element: element which is used to generate the row. itemNumber: the
     * index of the element among its siblings. itemLabel: the label of the
     * parent row. converter, style, cellType: used for the HTML fields
     * processing. */

    protected abstract RowSpec2 createRow(ModelElement2 element,
        int itemNumber, String itemLabel, HtmlConverterBase converter,
        LocaleInfo style, Options cellType);

    /** create new TreeElement from parse item */
    protected abstract TreeElement createNode(ParsedItem currentParseItem);

    /** is sub tree editable */
    protected abstract boolean isSubtreeEditable(TreeElement node);

    /** create empty tree element */
    protected abstract TreeElement createEmptyNode(ModelElement2 element);

    @Override
    protected final boolean acceptElement(ModelElement2 element) {
        return isElementIncluded(element);
    }

    @Override
    public final void writeSheet(ReportContext2 context,
        ExportSettings settings, DiagramElement3[] diagrams, ExportMonitor monitor) {
        if (!(settings instanceof ExportOptions) || !isExportable((ExportOptions) settings)) {
            return;
        }

        // create sheet
        ReportSheet sheet = super.createSheet(context, sheetName);

        // Row layout: 0 title, 1 empty, 2 editable label and value, 3 and 4 notes, 5 empty, item
        // blocks from row 6.
        int row = 0;
        try {
            // title
            SheetCell cell = new SheetCell(0, row, title);
            CellStyle nameStyle = new CellStyle(CellStyle.DEFAULT_FONT, 10,
                CellStyle.HEADER_FONT);
            cell.setRenderer(new CellRenderer(nameStyle));
            sheet.addCell(cell);
            row++;

            // empty row
            row++;

            // editable label
            SheetCell labelCell = new SheetCell(0, row, editableLabel);
            CellStyle labelStyle = new CellStyle(CellStyle.DEFAULT_FONT, 10);
            labelCell.setRenderer(new CellRenderer(labelStyle));
            sheet.addCell(labelCell);

            // editable value
            SheetCell valueCell = new SheetCell(1, row, "No"); //$NON-NLS-1$
            // Exported sheets always say "No". parseSheet turns editing on only when this cell
            // reads exactly "Yes".
            CellStyle valueStyle = new CellStyle(CellStyle.DEFAULT_FONT, 10);
            valueCell.setRenderer(new CellRenderer(valueStyle));
            sheet.addCell(valueCell);
            row++;

            // notes
            SheetCell noteCell = new SheetCell(
                0,
                row,
                "The data in this sheet has formatting properties like bold, image, hyperlinks excluded. Importing the modified content back to the project may risk overwriting the formatted text specified in project."); //$NON-NLS-1$
            CellStyle noteStyle = new CellStyle(CellStyle.DEFAULT_FONT, 10);
            noteStyle.setFormat(TextFormat.WRAP);
            noteStyle.setItalic(true);
            noteCell.setRenderer(new CellRenderer(noteStyle));
            sheet.addCell(noteCell);
            row++;

            SheetCell noteCell1 = new SheetCell(
                0,
                row,
                "If you really want to import the modified data back to your project, change Editable (above) from \"No\" to \"Yes\"."); //$NON-NLS-1$
            CellStyle noteStyle1 = new CellStyle(CellStyle.DEFAULT_FONT, 10);
            noteStyle1.setItalic(true);
            noteCell1.setRenderer(new CellRenderer(noteStyle1));
            sheet.addCell(noteCell1);
            row++;

            // empty row
            row++;

            // write items
            TableWriter tableWriter = new TableWriter();
            // writeItems returns the first row after the last block it wrote.
            row = writeItems(this.elements, sheet, row, settings, tableWriter);

            // write table header
            tableWriter.writeHeader(sheet);
        } catch (Exception ex) {
            // Any failure is only logged and the method returns normally, so the sheet may be left
            // partly filled.
            ErrorLogger.logError(ex);
        }
    }

    // write items
    private int writeItems(List items, ReportSheet sheet, int row,
        ExportSettings settings, TableWriter tableWriter) {
        // A null list writes no blocks.
        if (items == null) {
            return row;
        }

        int nextRow = row;
        for (Iterator i = items.iterator(); i.hasNext();) {
            ElementRef2 ref = (ElementRef2) i.next();
            ModelElement2 element = ref.getElement();
            ElementCollection children = childrenOf(element);
            // Elements without children get no block at all, so every block has at least one item
            // row.
            if (children == null || children.isMetaModelElementEmpty()) {
                continue;
            }
            HtmlConverterBase converter = new HtmlConverterBase(false);
            // writing element info
            LocaleInfo style = getStyle(element);
            Options cellType = getCellType(element);

            // parseSheet finds each block by this "ID" text in column 0. A block is: label row,
            // id/nickname row, column-title row, one row per descendant, then one empty row.
            String[] labels = new String[] { "ID", //$NON-NLS-1$
                "Name" }; //$NON-NLS-1$
            boolean[] editables = new boolean[] { false, false };
            tableWriter.writeStrings(sheet, 0, nextRow, labels, editables);
            nextRow++;

            Object[] values = new Object[] { ref.getId(),
                element.getNickname() };
            tableWriter.writeCells(sheet, 0, nextRow, values, editables);
            nextRow++;

            // column titles
            tableWriter.writeStrings(sheet, 0, nextRow, getColumnNames(),
                (boolean[]) null);
            nextRow++;

            // write children
            nextRow = writeChildren(children, sheet, 0, nextRow, tableWriter,
                null, converter, style, cellType);
            // Leaves one empty row between blocks.
            nextRow++;
        }

        return nextRow;
    }

    // write children
    private int writeChildren(ElementCollection children, ReportSheet sheet,
        int column, int row, TableWriter tableWriter, String itemLabel,
        HtmlConverterBase converter, LocaleInfo style, Options cellType) {
        // A null collection, such as RowSpec2.children of a leaf, ends the recursion.
        if (children != null) {
            ModelElement2[] elementArray = children
                .toMetaModelElementArray();
            // i is the 0-based position among siblings; createRow turns it into the numbering
            // label.
            for (int i = 0; i < elementArray.length; i++) {
                row = writeElement(elementArray[i], sheet, column, row,
                    tableWriter, itemLabel, i, converter, style, cellType);
            }
        }
        return row;
    }

    // write element
    private int writeElement(ModelElement2 element, ReportSheet sheet,
        int column, int row, TableWriter tableWriter, String itemLabel,
        int countingElement, HtmlConverterBase converter, LocaleInfo style,
        Options cellType) {
        // Depth-first: each element's row comes before its children's rows, and the children
        // receive rowSpec.label as their itemLabel.
        RowSpec2 rowSpec = createRow(element, countingElement, itemLabel,
            converter, style, cellType);

        // columns
        tableWriter.writeCells(sheet, column, row, rowSpec.values,
            (boolean[]) null);

        // The returned row is the one after the whole subtree.
        row++;

        // write children
        return writeChildren(rowSpec.children, sheet, column, row,
            tableWriter, rowSpec.label, converter, style, cellType);
    }

    @Override
    public final TreeResult buildTree(TreeSource source, ModelRoot2 root,
        ColumnSettings columns) {
        return super.buildTreeFromSheet(source, root, columns, title);
    }

    /**
     * Set only when a parsed sheet contains the editable label row; otherwise it keeps its earlier
     * value. Every attribute made by createAttribute after that uses it.
     */
    private boolean editable = true;

    @Override
    protected final String parseSheet(ParsedSheet sheet, ModelRoot2 root,
        ColumnSettings columns, TreeResult result) {
        // Each parse starts a fresh grouping.
        groupedRows = new HashMap();
        int rowCount = sheet.getRowCount();
        // Row 0 is the title, so scanning starts at row 1.
        for (int row = 1; row < rowCount; row++) {
            String cellValue = getCellText(sheet, 0, row);
            // The match is exact and case-sensitive: "yes", an empty cell or anything else makes
            // the sheet read-only.
            if (editableLabel.equals(cellValue)) {
                if ("Yes".equals(getCellText(sheet, 1, row))) {//$NON-NLS-1$
                    editable = true;
                } else {
                    editable = false;
                }
            }
            if ("ID".equals(cellValue)) { //$NON-NLS-1$
                // parseItemRows returns the row it stopped on, and the loop's increment moves past
                // it.
                row = parseItemRows(sheet, 0, row);
            }
        }

        return null;
    }

    /**
     * row is the "ID"/"Name" label row. The parent id sits in column 0 of the next row, and two
     * more increments skip the nickname row's remainder and the column-title row, landing on the
     * first item row.
     */
    private int parseItemRows(ParsedSheet sheet, int column, int row) {
        int currentRow = row;
        // get parent id
        currentRow++;
        String parentId = getCellText(sheet, column, currentRow);

        // parse
        if (!isBlank(parentId)) {
            // parent name
            currentRow++;
            // headers
            currentRow++;

            List items = new ArrayList();
            List processed = new ArrayList();
            int rowCount = sheet.getRowCount();

            while (currentRow < rowCount) {
                // if end, break
                if (AbstractPropertyValidator.isTableEnd(sheet, currentRow)) {
                    break;
                }

                // Blank id cells are skipped without ending the table.
                String itemId = getCellText(sheet, column, currentRow);
                if (isBlank(itemId)) {
                    currentRow++;
                    continue;
                }

                // An item cell reads "<number> <id>"; for example, "2.1. X7" gives itemNum "2.1"
                // and itemId "X7". A cell without a space leaves itemNum null and the row is
                // ignored.
                String itemNum = null;
                itemId = itemId.trim();
                int index1 = itemId.indexOf(' ');
                if (index1 != -1) {
                    itemNum = itemId.substring(0, index1).trim();
                    itemId = itemId.substring(index1 + 1).trim();

                    // we check for dot in case and if present we parse it
                    if (itemNum.endsWith(".")) { //$NON-NLS-1$
                        itemNum = itemNum.substring(0, itemNum.length() - 1);
                    }
                }

                if (itemNum != null) {
                    // we try to search back for parent
                    // (note: this will not match bad ordering, like 2.1, 1.1,
                    // 1.1.1)
                    ParsedItem parentItem = null;
                    int indentLevel;
                    // The first item of a block is always level 0, whatever its number.
                    if (processed.isEmpty()) {
                        // there are no processed items, this is first level
                        indentLevel = 0;
                    } else {
                        indentLevel = countDots(itemNum);

                        // Level-0 items, and items with no earlier lower-level item, become roots.
                        if (indentLevel > 0) {
                            // we search for last item with lower level
                            for (int i = processed.size() - 1; i >= 0; i--) {
                                ParsedItem item = (ParsedItem) processed.get(i);
                                if (item.getLevel() < indentLevel) {
                                    parentItem = item;
                                    // we delete all processed items with
                                    // higher indent level,
                                    // since those can't be parents of any
                                    // other item at this level or above
                                    for (int j = processed.size() - 1; j > i; j--) {
                                        processed.remove(j);
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    // create parsed item and remember it
                    String summary = getCellText(sheet, column + 1, currentRow);
                    String date = getCellText(sheet, column + 2, currentRow);
                    ParsedItem item = new ParsedItem(indentLevel, itemId,
                        summary, date);
                    if (parentItem != null) {
                        parentItem.addChild(item);
                    } else {
                        // root item
                        items.add(item);
                    }
                    processed.add(item);
                }

                currentRow++;
            }

            // group
            groupedRows.put(parentId, items);
        }

        // The result is the table-end row, or the row count when the sheet ran out.
        return currentRow;
    }

    /**
     * Counts every dot; for example, "1.2.3" gives 2.
     */
    private int countDots(String itemNum) {
        int dots = 0;
        char[] chars = itemNum.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '.') {
                dots++;
            }
        }

        return dots;
    }

    /**
     * True for null or whitespace-only text.
     */
    private boolean isBlank(String value) {
        return value == null || value.trim().equals("");
    }

    /** attach tree elements from the parsed rows to the tree root */

    @Override
    public final void attachChildren(ModelRoot2 root, ModelRepository repository,
        ColumnSettings columns) {
        if (groupedRows == null || groupedRows.isEmpty()) {
            return;
        }
        // work on a copy of the passed root
        ModelRoot2 rootCopy = new ModelRoot2();
        rootCopy.copyFrom(root);

        String[] parentIds = (String[]) groupedRows.keySet().toArray(
            new String[groupedRows.keySet().size()]);
        for (int i = 0; i < parentIds.length; i++) {
            TreeElement parentNode = findNode(parentIds[i], rootCopy
                .getNodes(), columns);
            // Parent ids with no matching node are dropped silently.
            if (parentNode != null) {
                parentNode.addChildren(toNodes((Collection) groupedRows
                    .get(parentIds[i])));
            }
        }
    }

    /**
     * Builds nodes in sheet order, recursing so each node gets its parsed subtree.
     */
    private Collection toNodes(Collection items) {
        Iterator i;
        Collection nodes = new ArrayList();
        for (i = items.iterator(); i.hasNext();) {
            ParsedItem parsedItem = (ParsedItem) i.next();
            TreeElement node = createNode(parsedItem);
            nodes.add(node);
            if (parsedItem.children.size() > 0) {
                node.addChildren(toNodes(parsedItem.children));
            }
        }
        return nodes;
    }

    protected final NodeAttribute createAttribute(String id, String name, String value) {
        NodeAttribute result = new NodeAttribute(id, value, editable);
        result.setLabel(name);
        return result;
    }

    @Override
    public final void applyChanges(ModelRoot2 rootFromModel, ModelRepository repository,
        ColumnSettings columns) {
        if (groupedRows == null || groupedRows.isEmpty()) {
            return;
        }

        // we process each group separately
        TreeElement[] nodes = rootFromModel.getNodes();
        String[] parentIds = (String[]) groupedRows.keySet().toArray(
            new String[groupedRows.keySet().size()]);
        for (int i = 0; i < parentIds.length; i++) {
            TreeElement parentNode = findNodeById(parentIds[i], nodes);
            if (parentNode != null) {
                syncChildren(parentNode);
            }
        }
    }

    /**
     * Adds a placeholder from createEmptyNode for each model child not found among the node's
     * editable sheet children, and recurses into those editable children. A child whose subtree is
     * not editable is not counted as present, so its model element also gets a placeholder.
     */
    private void syncChildren(TreeElement node) {
        // ignore deleted nodes
        if (node.getState() == 'D') {
            return;
        }

        ModelElement2 parent = node.getModelElement();
        if (parent == null) {
            return;
        }

        ElementCollection actualChildren = childrenOf(parent);
        if (actualChildren == null
            || actualChildren.isMetaModelElementEmpty()) {
            return;
        }

        // ids of the children present in the sheet
        HashSet childIds = new HashSet();
        TreeElement[] newChildren = node.getChildren();
        if (newChildren != null) {
            for (int i = 0; i < newChildren.length; i++) {
                TreeElement childNode = newChildren[i];
                // only editable subtrees are taken
                if (isSubtreeEditable(childNode)) {
                    ModelElement2 child = childNode.getModelElement();
                    if (child != null) {
                        childIds.add(child.getId());
                        syncChildren(childNode);
                    }
                }
            }
        }

        // create placeholder nodes for children missing in the sheet
        ModelElement2[] current = actualChildren.toMetaModelElementArray();
        for (int i = 0; i < current.length; i++) {
            ModelElement2 child = current[i];
            // Presence is decided by equality of the model element ids.
            if (childIds.contains(child.getId())) {
                // child is in the sheet, we can ignore it
                continue;
            }

            TreeElement fakeNode = createEmptyNode(child);

            // mark the parent node as updated
            if (node.getState() == 'N') {
                node.setState('U');
            }
            node.addChild(fakeNode);
        }
    }
}
