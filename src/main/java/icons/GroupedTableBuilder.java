/*
 * Writes one sheet for each group of model nodes that share a name, with the groups gathered from
 * the whole node tree. collectGroups walks the tree level by level, sorting each level by name and
 * placing each new group ahead of the group of the next different sibling name. fillGroupedTable
 * then sorts the groups with GroupOrderComparator and writes each non-empty group's rows, its
 * header and an emphasized copy of its first format. writeRowsFrom splits a group into blocks
 * wherever the column count changes, and each block gets its own caption row.
 */
package icons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class GroupedTableBuilder extends BaseTableWriter {
    /**
     * DiagramEntry arrays are passed where ModelNode5[] is expected, so diagrams and models share
     * the same grouping path.
     */
    public void writeDiagrams(ReportContext2 context, DiagramEntry[] diagrams, ExportOptions opts) {
        fillGroupedTable(context, diagrams, opts);
    }

    public void writeModels(ReportContext2 context, ModelNode5[] models, ExportOptions opts) {
        fillGroupedTable(context, models, opts);
    }

    private void fillGroupedTable(ReportContext2 context, ModelNode5[] data, ExportOptions opts) {
        initStyles();

        // group nodes by name
        List groups = new ArrayList();
        collectGroups(data, groups, null);

        Object[] result = groups.toArray();

        // names given in the options get priority
        String[] userCols = opts.getColumnNames();
        // Stays an empty list when the options set no column names, so no group gets the
        // listed-name rank.
        Collection priorityCols = new ArrayList();
        if (userCols != null) {
            priorityCols.addAll(Arrays.asList(userCols));
        }

        // order groups by priority
        Arrays.sort(result, new GroupOrderComparator(priorityCols));

        for (int i = 0, D = result.length; i < D; i++) {
            NameGroup g = (NameGroup) result[i];
            List items = g.getItems();
            if (items == null || items.isEmpty()) {
                continue;
            }
            // The sheet index is the group's position in the sorted order, so skipped empty groups
            // leave unused indices.
            ReportSheet sheet = super.createSheet(context, ((ModelNode5) items.get(0)).getName(), i);
            writeRows((ModelNode5[]) items.toArray(new ModelNode5[items.size()]), sheet);

            super.writeHeader(sheet);
            // replace the first format with an adjusted copy
            CellFormat cf = sheet.getFormat(0);
            CellFormat cf2 = new CellFormat();
            cf2.apply(cf.getPrimaryStyle());
            cf2.apply(cf.getSecondaryStyle());
            cf2.setEmphasized(true);
            sheet.setFormat(0, cf2);
        }
    }

    /**
     * Recursive. It sorts the given array in place by name, adds each node to the group of its
     * name, creating a group when none exists, and then recurses into each node's children.
     * nextGroupType is the name of the nearest following sibling with a different name, or the
     * caller's value when no such sibling follows. A new group is inserted before that name's
     * group if one exists, and appended otherwise.
     */
    private void collectGroups(ModelNode5[] tree, List groups, String nextGroupType) {
        if (tree == null) {
            return;
        }
        Arrays.sort(tree, new TreeNodeNameComparator());
        for (int j = 0, D = tree.length; j < D; j++) {
            ModelNode5 node = tree[j];
            String type = node.getName();
            List items = null;
            // look for an existing group to reuse
            for (int k = 0, C = groups.size(); k < C; k++) {
                NameGroup g = (NameGroup) groups.get(k);

                if (!type.equals(g.getName())) {
                    continue;
                }

                items = g.getItems();

                if (k + 1 < C) {
                    NameGroup g2 = (NameGroup) groups.get(k + 1);
                }

                break;
            }
            if (items == null) {
                // new group for this type
                items = new ArrayList();
                NameGroup g = new NameGroup(type, items);

                // index stays -1 when no group carries nextGroupType yet, and also when
                // nextGroupType is null.
                int index = -1;
                if (nextGroupType != null) {
                    for (int k = 0, C = groups.size(); k < C; k++) {
                        NameGroup other = (NameGroup) groups.get(k);
                        if (nextGroupType.equals(other.getName())) {
                            index = k;
                            break;
                        }
                    }
                }
                // new group to the end
                if (index == -1) {
                    groups.add(g);
                }
                // new group ahead of the next type's group
                else {
                    groups.add(index, g);
                }
            }
            items.add(node);
        }
        // A second pass over the now-sorted level, so each node's next different name is found
        // among its later siblings.
        for (int j = 0, D = tree.length; j < D; j++) {
            ModelNode5 node = tree[j];
            String name = null;
            String type = node.getName();
            // Example: for sorted names A, A, B, both A nodes find B, and the B node finds none
            // and falls back to nextGroupType.
            for (int k = j + 1; k < D; k++) {
                ModelNode5 next = tree[k];
                String t2 = next.getName();
                if (type.equals(t2)) {
                    continue;
                }
                name = t2;
                break;
            }
            if (name == null) {
                name = nextGroupType;
            }
            collectGroups(node.getChildren(), groups, name);
        }
    }

    private void collectGroupsByName(ModelNode5[] tree, Map groups) {
        if (tree == null) {
            return;
        }
        for (int j = 0, D = tree.length; j < D; j++) {
            ModelNode5 node = tree[j];
            String type = node.getName();
            List items = null;
            NameGroup g = (NameGroup) groups.get(type);
            if (g != null) {
                items = g.getItems();
            }
            if (items == null) {
                items = new ArrayList();
                groups.put(type, new NameGroup(type, items));
            }
            items.add(node);
            collectGroupsByName(node.getChildren(), groups);
        }
    }

    private void writeRows(ModelNode5[] items, ReportSheet sheet) {
        writeRowsFrom(items, 0, sheet, 0);
    }

    /**
     * Writes a caption row for the block that starts at startIx, then one row per item until an
     * item's column count differs from the item before it. The first item decides the caption,
     * columns, expansion and header visibility for the whole block.
     */
    private void writeRowsFrom(ModelNode5[] items, int startIx, ReportSheet sheet, int row) {
        int col = 0;
        String caption = items[startIx].getName();
        String[] columns = items[startIx].getColumnNames();
        boolean expanded = true;
        Boolean exp = items[startIx].getExpanded();
        // A null expanded flag counts as expanded; only an explicit false turns expansion off.
        if (exp != null && !exp.booleanValue()) {
            expanded = false;
        }
        // Every caption other than Diagram takes this path: diagram columns and interface info
        // only when expanded, parent columns and operation info always.
        boolean isPackage = !"Diagram".equals(caption);
        if (isPackage) {
            if (expanded) {
                columns = super.appendDiagramColumns(columns);
            }
            columns = super.appendParentColumns(columns);
        }
        boolean visible = items[startIx].isVisible();
        writeCell(sheet, col, row, caption, getBodyStyle());
        super.writeStrings(sheet, col + 1, row, columns, visible);
        row++;
        int i = 0;
        for (i = startIx; i < items.length; i++) {
            ModelNode5 item = items[i];
            Object[] values = item.getValues();
            // start a new block when the column count changes
            if (i > startIx && item.getColumnNames().length != items[i - 1].getColumnNames().length) {
                break;
            }

            if (isPackage) {
                if (expanded) {
                    values = super.appendInterfaceInfo(item, values);
                }
                values = super.appendOperationInfo(item, values);
            }
            super.writeCells(sheet, col + 1, row, values, item.getEditable(), item.isVisible(), item.getColumnHints());
            row++;
        }
        // i stops short of the end only at a column count change, so the recursion starts a new
        // block at that item, leaving one blank row before it.
        if (i < items.length) {
            writeRowsFrom(items, i, sheet, row + 1);
        }
    }
}
