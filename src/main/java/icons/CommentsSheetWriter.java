/*
 * Writes the summary, author, date and content of diagram and element comments into a "Comments"
 * sheet, and reads an edited sheet back into comment nodes grouped by parent id. On export,
 * writeSheet sends diagram comments and then element comments through writeCommentBlock, and each
 * step returns the next free row. On import, parseSheet fills commentsByParent through
 * parseCommentRows. attachChildren then adds non-diagram comments to their parents at once and
 * defers diagram parents into diagramComments. applyChanges compares the deferred children with
 * the diagram's stored comments, so it relies on attachChildren having run first, and it clears
 * diagramComments afterwards.
 */
package icons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommentsSheetWriter extends BaseSheetExporter {
    /** Sheet name of this writer. */
    private static final String sheetName = "Comments"; //$NON-NLS-1$

    /** Section name of this writer. */
    private static final String commentsSection = "Comments"; //$NON-NLS-1$

    /** Type of the nodes created by this exporter. */
    public static final String TYPE_COMMENT = "Comment";

    /** Comment summary header. */
    public static final String SUMMARY_HEADER = "Summary"; //$NON-NLS-1$

    /**
     * First cell of every parent block's header row; parseSheet uses this exact text as the marker
     * that a comment block starts.
     */
    private static final String PARENT_ID_HEADER = "Parent ID"; //$NON-NLS-1$

    /**
     * First cell of the comment table header; parseCommentRows reads comment rows only when this
     * text sits two rows below the parent header.
     */
    private static final String COMMENT_ID_HEADER = "Comment ID"; //$NON-NLS-1$

    /** Comment author header. */
    public static final String AUTHOR_HEADER = "Author"; //$NON-NLS-1$

    /** Comment content header. */
    public static final String CONTENT_HEADER = "Content"; //$NON-NLS-1$

    /** Comment date time header. */
    public static final String DATE_TIME_HEADER = "Date Time"; //$NON-NLS-1$

    /**
     * Headers of the parent block: the parent's id and its name.
     */
    private static final String[] PARENT_HEADERS = new String[] {
        PARENT_ID_HEADER, "Name" //$NON-NLS-1$
    };

    /**
     * Neither parent column is editable; the flags line up with PARENT_HEADERS by index.
     */
    private static final boolean[] PARENT_EDITABLE = new boolean[] { false, false };

    private static final String[] COMMENT_HEADERS = new String[] {
        COMMENT_ID_HEADER, SUMMARY_HEADER, AUTHOR_HEADER, DATE_TIME_HEADER,
        CONTENT_HEADER
    };

    /**
     * One flag per entry of COMMENT_HEADERS in the same order, so only the id column is read-only.
     */
    private static final boolean[] COMMENT_EDITABLE = new boolean[] { false, true,
        true, true, true };

    /** Mapping from parent id to comment nodes */
    private Map commentsByParent;

    /**
     * Maps diagram parent nodes to their parsed comment lists; attachChildren fills it and
     * applyChanges consumes it and resets it to null.
     */
    private Map diagramComments;

    @Override
    public void writeSheet(ReportContext2 context, ExportSettings settings,
        DiagramElement3[] diagrams, ExportMonitor monitor) {
        // we export only when showing ids
        if (!settings.isShowIds()) {
            // Without ids no sheet is created, since parsing matches comments to parents by the
            // ids written here.
            return;
        }

        // create sheet
        ReportSheet sheet = super.createSheet(context, sheetName);

        // The title goes in row 0 and row 1 stays empty, so the first block starts at row 2.
        int row = 0;
        try {
            // title
            SheetCell cell = new SheetCell(0, row, commentsSection);
            CellStyle nameStyle = new CellStyle(CellStyle.DEFAULT_FONT, 10,
                CellStyle.HEADER_FONT);
            cell.setRenderer(new CellRenderer(nameStyle));
            sheet.addCell(cell);
            row++;

            // empty row
            row++;

            // write items
            TableWriter tableWriter = new TableWriter();
            // Each writer gets the row the previous one stopped at and returns the next free row.
            row = writeModelComments(diagrams, sheet, row, settings, tableWriter);
            row = writeElementComments(this.elements, sheet, row, settings,
                tableWriter);

            // write table header
            tableWriter.writeHeader(sheet);
        } catch (Exception ex) {
            // Failures are only logged, so a sheet written up to the failing row remains.
            ErrorLogger.logError(ex);
        }
    }

    // write model comments
    private int writeModelComments(DiagramElement3[] diagrams, ReportSheet sheet,
        int row, ExportSettings settings, TableWriter tableWriter) {
        // With no diagrams the row is passed back unchanged.
        if (diagrams == null || diagrams.length < 1) {
            return row;
        }

        int nextRow = row;
        for (int i = 0; i < diagrams.length; i++) {
            DiagramElement3 element = diagrams[i];
            CommentCollection comments = element
                .getComments(false);
            // A diagram with no comments produces no block at all.
            if (comments != null && comments.size() > 0) {
                List commentRecords = new ArrayList();
                for (Iterator j = comments.iterator(); j.hasNext();) {
                    CommentItem comment = (CommentItem) j.next();
                    commentRecords.add(new CommentRecord(this, comment.getId(), comment
                        .getSummary(), comment.getAuthor(), comment.getDateTime(), comment
                        .getContent()));
                }

                // Diagram ids go through formatId, while element blocks use the reference id as it
                // is.
                String elementNickname = settings.getSettings().formatId(
                    element.getId());
                nextRow = writeCommentBlock(new KeyValue(this, elementNickname,
                    element.getName()), commentRecords, sheet, nextRow,
                    settings, tableWriter);
                // Leaves one empty row after each block before the next one starts.
                nextRow++;
            }
        }

        return nextRow;
    }

    // write element comments
    private int writeElementComments(List elements, ReportSheet sheet, int row,
        ExportSettings settings, TableWriter tableWriter) {
        if (elements == null) {
            return row;
        }

        int nextRow = row;
        for (int i = 0, n = elements.size(); i < n; i++) {
            ElementRef2 ref = (ElementRef2) elements.get(i);
            ModelElement2 element = ref.getElement();
            CommentElementCollection comments = (CommentElementCollection) element
                .getModelPropertyAsCompositeMetaModelElementCollection("comments"); //$NON-NLS-1$
            if (comments != null
                && comments.metaModelElementCount() > 0) {
                List commentRecords = new ArrayList();
                for (Iterator j = comments.metaModelElementIterator(); j
                    .hasNext();) {
                    CommentElement comment = (CommentElement) j.next();
                    commentRecords.add(new CommentRecord(this, comment.getId(), comment
                        .getNickname(), comment.getAuthor(), comment.getDateTime(),
                        DocumentationFormatter.formatText(comment)));
                }

                nextRow = writeCommentBlock(new KeyValue(this, ref.getId(), element
                    .getNickname()), commentRecords, sheet, nextRow, settings,
                    tableWriter);
                nextRow++;
            }
        }
        return nextRow;
    }

    // write comment block
    private int writeCommentBlock(KeyValue parentInfo, List commentRecords,
        ReportSheet sheet, int row, ExportSettings settings, TableWriter tableWriter) {
        // A block is a parent header row, a parent row, a comment header row and one row per
        // comment. For example, 3 comments starting at row 2 fill rows 2 to 7 and return 8, and
        // the caller then skips to 9.
        int nextRow = row;
        int column = 0;

        // parent info
        tableWriter.writeStrings(sheet, column, nextRow, PARENT_HEADERS,
            PARENT_EDITABLE, false);
        nextRow++;

        tableWriter.writeCells(sheet, column, nextRow, new Object[] {
            parentInfo.getKey(), parentInfo.getValue()
        }, PARENT_EDITABLE, false);
        nextRow++;

        // comment table header
        tableWriter.writeStrings(sheet, column, nextRow, COMMENT_HEADERS,
            COMMENT_EDITABLE, true);
        nextRow++;

        // comments
        for (Iterator i = commentRecords.iterator(); i.hasNext();) {
            CommentRecord record = (CommentRecord) i.next();
            // Comment ids are formatted the same way as diagram ids before they are written.
            String id = settings.getSettings().formatId(record.getId());

            tableWriter.writeCells(sheet, column, nextRow, new Object[] {
                id, record.getSummary(), record.getAuthor(), record.getDateTime(), record.getContent()
            }, COMMENT_EDITABLE, true);
            nextRow++;
        }

        return nextRow;
    }

    @Override
    public TreeResult buildTree(TreeSource source, ModelRoot2 root,
        ColumnSettings columns) {
        return super.buildTreeFromSheet(source, root, columns, commentsSection);
    }

    @Override
    protected String parseSheet(ParsedSheet sheet, ModelRoot2 root,
        ColumnSettings columns, TreeResult result) {
        // loop through all rows
        int row = 1;
        int column = 0;
        Map groupedComments = new HashMap();
        // Scanning begins at row 1, which skips the title row written at row 0.
        int rowCount = sheet.getRowCount();
        while (row < rowCount) {
            // Only a row whose first cell is exactly "Parent ID" opens a block; every other row is
            // skipped one at a time.
            if (PARENT_ID_HEADER.equals(getCellText(sheet, column, row))) {
                row = parseCommentRows(sheet, column, row, columns,
                    groupedComments);
            }
            // parseCommentRows returns the row after its block, and this increment skips one more
            // row on top of that.
            row++;
        }

        // Replaces any map left by an earlier parse; the method always returns null.
        this.commentsByParent = groupedComments;
        return null;
    }

    // parse comment rows
    private int parseCommentRows(ParsedSheet sheet, int column, int row,
        ColumnSettings columns, Map groupedComments) {
        // On entry, row points at the "Parent ID" header row, and the parent id sits one row below
        // it.
        int nextRow = row;

        // skip header row
        nextRow++;

        // get parent id
        String parentId = getCellText(sheet, column, nextRow);

        // skip parent row
        nextRow++;

        // parse comment table
        if (parentId != null) {
            // Stays null when no comment rows follow, so that parent gets no entry in the map.
            List comments = null;
            String value = getCellText(sheet, column, nextRow);
            if (COMMENT_ID_HEADER.equals(value)) {
                int columnCount = sheet.getColumnCount();
                List headers = new ArrayList();
                // The first slot stands for the id column; content parsing starts at index 1, so
                // header index i matches column offset i.
                headers.add("ID"); //$NON-NLS-1$
                for (int i = column + 1; i < columnCount; i++) {
                    value = getCellText(sheet, i, nextRow);
                    if (value == null) {
                        // Header reading stops at the first empty cell, and columns past it are
                        // ignored for every comment row.
                        break;
                    }

                    headers.add(value);
                }

                // comment linking fields
                int headerCount = headers.size();

                // start comment table
                nextRow++;
                int rowCount = sheet.getRowCount();
                // Reads rows until the row count is reached or isTableEnd reports the end of the
                // table.
                for (int commentRow = nextRow; commentRow < rowCount
                    && !AbstractPropertyValidator.isTableEnd(sheet, commentRow); commentRow++) {
                    // get comment id
                    String commentId = getCellText(sheet, column, commentRow);
                    TreeElement node = new TreeElement();

                    // The ID attribute takes the model id when columns can map the sheet id, and
                    // otherwise keeps the sheet id. The model id itself stays null in that case,
                    // and applyChanges then finds no matching comment.
                    String inModelId = commentId;
                    String tmpId = columns.toModelId(inModelId);
                    if (tmpId != null) {
                        inModelId = tmpId;
                    }

                    node.addAttribute(new NodeAttribute("ID", inModelId)); //$NON-NLS-1$
                    node.setSheetId(commentId);
                    node.setModelId(tmpId);
                    node.setTypeName(TYPE_COMMENT);
                    node.setPropertyName("comments"); //$NON-NLS-1$

                    if (comments == null) {
                        comments = new ArrayList();
                    }
                    comments.add(node);

                    // parse comment content
                    for (int i = 1; column + i < columnCount && i < headerCount; i++) {
                        value = getCellText(sheet, column + i, commentRow);
                        String fieldName = (String) headers.get(i);
                        NodeAttribute attribute = new NodeAttribute(fieldName, value);
                        node.addAttribute(attribute);
                    }

                    // Keeps the last comment row, which the increment after the loop moves past.
                    nextRow = commentRow;
                }

                // move past the last parsed row
                nextRow++;
            }

            // add comments to its parent
            if (comments != null) {
                // A repeated parent id overwrites the comment list stored for it earlier.
                groupedComments.put(parentId, comments);
            }
        }

        // Without a comment header, this is the row just after the parent row.
        return nextRow;
    }

    @Override
    public void attachChildren(ModelRoot2 parsedRoot, ModelRepository repository,
        ColumnSettings columns) {
        // Nothing has been parsed, so there is nothing to attach.
        if (this.commentsByParent == null) {
            return;
        }

        Object[] ids = commentsByParent.keySet().toArray();
        for (int i = 0, n = ids.length; i < n; i++) {
            String parentId = (String) ids[i];
            TreeElement parentNode = findNode(parentId, parsedRoot.getNodes(),
                columns);

            if (parentNode != null) {
                List children = (List) commentsByParent.get(parentId);
                // Comments under diagram parents are not added now; applyChanges compares them
                // with the diagram later.
                if ("Diagram".equals(parentNode.getTypeName())) {//$NON-NLS-1$
                    // store it to be processed later
                    if (diagramComments == null) {
                        diagramComments = new HashMap();
                    }
                    diagramComments.put(parentNode, children);
                } else {
                    for (int j = 0, size = children.size(); j < size; j++) {
                        parentNode.addChild((TreeElement) children.get(j));
                    }
                }
            }
        }
    }

    @Override
    public void applyChanges(ModelRoot2 rootFromModel, ModelRepository repository,
        ColumnSettings columns) {
        // Also turns an empty map into null, so later calls return at once.
        if (diagramComments == null || diagramComments.isEmpty()) {
            diagramComments = null;
            return;
        }

        // process each node separately
        Set entries = diagramComments.entrySet();
        for (Iterator i = entries.iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            TreeElement parentNode = (TreeElement) entry.getKey();
            List children = (List) entry.getValue();
            CommentCollection comments = null;
            // With no diagram, comments stays null and no child finds a stored comment.
            DiagramElement3 diagram = parentNode.getDiagram();
            if (diagram != null) {
                comments = diagram.getComments(false);
            }

            for (Iterator j = children.iterator(); j.hasNext();) {
                TreeElement child = (TreeElement) j.next();
                CommentItem comment = null;
                if (comments != null) {
                    String id = child.getModelId();
                    if (id != null) {
                        comment = comments.findComment(id);
                    }
                }

                // check delete attribute
                boolean needDelete = false;
                // The "Delete ?" value is read and then removed whatever its value, so it is never
                // kept as a comment field.
                NodeAttribute deleteAttr = child.getAttribute("Delete ?"); //$NON-NLS-1$
                if (deleteAttr != null) {
                    String strValue = deleteAttr.getValue();
                    if (strValue != null
                        && NodeAttribute.isTrueValue(strValue.trim())) {
                        needDelete = true;
                    }
                    // remove delete attribute
                    child.removeAttribute(deleteAttr);
                }

                // Starts as 'N'. It becomes 'A' when no stored comment matches and the row is not
                // marked for deletion, 'D' when a match is marked for deletion, and 'U' when a
                // match has a differing field.
                char status = 'N';
                // A row with no stored match that is also marked for deletion keeps 'N' and is
                // dropped.
                if (comment == null) {
                    if (!needDelete) {
                        status = 'A';
                        // clear its attributes
                        setAttributeIfChanged(child, SUMMARY_HEADER, null);
                        setAttributeIfChanged(child, AUTHOR_HEADER, null);
                        setAttributeIfChanged(child, DATE_TIME_HEADER, null);
                        setAttributeIfChanged(child, CONTENT_HEADER, null);
                    }
                } else {
                    // The field checks are joined with a non-short-circuit |, so all four
                    // attributes are compared and updated even after the first difference.
                    if (needDelete) {
                        status = 'D';
                    } else if (setAttributeIfChanged(child, SUMMARY_HEADER, comment.getSummary())
                        | setAttributeIfChanged(child, AUTHOR_HEADER, comment.getAuthor())
                        | setAttributeIfChanged(child, DATE_TIME_HEADER, comment.getDateTime())
                        | setAttributeIfChanged(child, CONTENT_HEADER, comment.getContent())) {
                        status = 'U';
                    }
                }

                // Children still at 'N' are never added to the parent node.
                if (status != 'N') {
                    child.setState(status);
                    child.setSyncState(status);
                    child.setPropertyName("_comments"); //$NON-NLS-1$
                    child.setNodeType('d');
                    // A parent already in a state other than 'N' keeps that state.
                    if (parentNode.getState() == 'N') {
                        parentNode.setState('U');
                    }
                    parentNode.addChild(child);
                }
            }
        }

        // Cleared after processing, so a repeated call returns immediately.
        diagramComments = null;
    }

    /**
     * Returns true only when the attribute exists and its trimmed value differs; the new value is
     * also stored as the original value. A missing attribute leaves the node unchanged and returns
     * false.
     */
    private boolean setAttributeIfChanged(TreeElement node, String name, String value) {
        NodeAttribute attribute = node.getAttribute(name);
        if (attribute != null && !valuesEqual(attribute.getValue(), value)) {
            attribute.setModified(true);
            attribute.setValue(value);
            attribute.setOriginalValue(value);
            return true;
        }
        return false;
    }

    /**
     * Two nulls are equal, and a single null is unequal to anything. Otherwise values are compared
     * after trimming, so " a" and "a " count as equal.
     */
    private boolean valuesEqual(String oldValue, String newValue) {
        if (oldValue == null && newValue == null) {
            return true;
        }
        if (oldValue == null || newValue == null) {
            return false;
        }
        return oldValue.trim().equals(newValue.trim());
    }
}
