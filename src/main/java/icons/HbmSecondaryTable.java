/*
 * An HbmNode named by its table. Its schema and plain columns live in node attributes (the columns
 * as the "columns" list), while join columns are kept in a separate list. Both add methods return
 * the table so calls can be chained, and getJoinColumns returns a fresh array in the order the
 * columns were added.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A table joined to an entity's primary table (a secondary table): its name, schema, columns and
 * the join columns that link it to the primary table.
 */
public class HbmSecondaryTable extends HbmNode
{
    private final List<HbmSecondaryJoinColumn> joinColumns = new ArrayList<HbmSecondaryJoinColumn>();

    public HbmSecondaryTable(String tableName)
    {
        super(tableName);
    }

    public String getTableName() { return getName(); }
    public String getSchema() { return text("schema"); }
    public String getColumnName(int i) { return item("columns", i); }

    public HbmSecondaryTable addColumn(String column)
    {
        list("columns").add(column);
        return this;
    }

    public HbmSecondaryTable addJoinColumn(HbmSecondaryJoinColumn column)
    {
        joinColumns.add(column);
        return this;
    }

    public HbmSecondaryJoinColumn[] getJoinColumns()
    {
        return joinColumns.toArray(new HbmSecondaryJoinColumn[joinColumns.size()]);
    }
}
