/*
 * A tree node that holds one row of an exported table: a name and parallel arrays of column names,
 * values, editable flags and column hints. It also carries text fields, a visibility flag and an
 * optional expanded flag. The child list is created on the first addChild, which also sets the
 * child's parent link. The table builders read the arrays by matching index.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ModelNode5 {
    private String name;
    private String[] columnNames;
    private Object[] values;
    private boolean[] editable;
    /**
     * Nodes start visible until setVisible(false) is called.
     */
    private boolean visible = true;
    private List children;
    private ModelNode5 parent;
    private String description;
    private String note;
    private String st;
    private String caption;
    private ColumnHint[] columnHints;
    /**
     * Has three states: GroupedTableBuilder treats null and true alike as expanded, and only false
     * collapses a node.
     */
    private Boolean expanded;
    private String id;

    public String[] getColumnNames() {
        return columnNames;
    }

    public void setColumnNames(String[] columnNames) {
        setColumnNames(columnNames, null);
    }

    /**
     * The editable flags are built only on the first call, so later calls replace the column names
     * but keep the old flags, even if the length changes. The first column named ID and any column
     * in priorityCols are read-only, and every other column is editable. Example: the columns ID,
     * Name, ID with no priority list give false, true, true.
     */
    public void setColumnNames(String[] columnNames, Collection priorityCols) {
        this.columnNames = columnNames;
        if (editable == null) {
            int C = columnNames.length;
            editable = new boolean[C];

            boolean idFound = false;
            for (int i = 0; i < C; i++) {
                String col = columnNames[i];
                if (!idFound && "ID".equals(col)) {
                    idFound = true;
                    editable[i] = false;
                } else if (priorityCols != null && priorityCols.contains(col)) {
                    editable[i] = false;
                } else {
                    editable[i] = true;
                }
            }
        }
    }

    public Object[] getValues() {
        return values;
    }

    public void setValues(Object[] values) {
        this.values = values;
    }

    /**
     * Returns a new array on each call, or null rather than an empty array when no child was ever
     * added.
     */
    public ModelNode5[] getChildren() {
        if (children != null) {
            return (ModelNode5[]) children.toArray(new ModelNode5[children.size()]);
        }
        return null;
    }

    /**
     * Links parent and child both ways; adding the same child twice puts it in the list twice.
     */
    public void addChild(ModelNode5 child) {
        if (children == null) {
            children = new ArrayList();
        }
        children.add(child);
        child.setParent(this);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getStereotype() {
        return st;
    }

    public void setStereotype(String st) {
        this.st = st;
    }

    /** The id of the element the node stands for, as the export shows it. */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public ModelNode5 getParent() {
        return parent;
    }

    public void setParent(ModelNode5 parent) {
        this.parent = parent;
    }

    public ColumnHint[] getColumnHints() {
        return columnHints;
    }

    public void setColumnHints(ColumnHint[] columnHints) {
        this.columnHints = columnHints;
    }

    public boolean[] getEditable() {
        return editable;
    }

    public void setEditable(boolean[] editable) {
        this.editable = editable;
    }

    public String getDocumentation() {
        return description;
    }

    public void setDocumentation(String description) {
        this.description = description;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
    }

    public Boolean getExpanded() {
        return expanded;
    }
}
