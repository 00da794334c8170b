/*
 * Immutable link from a join column's name to the HbmSecondaryTable it refers to; both are fixed
 * in the constructor.
 */
package icons;

/**
 * A join column of a secondary table and the table whose key it references.
 */
public class HbmSecondaryJoinColumn
{
    private final String columnName;
    private final HbmSecondaryTable referencedTable;

    public HbmSecondaryJoinColumn(String columnName, HbmSecondaryTable referencedTable)
    {
        this.columnName = columnName;
        this.referencedTable = referencedTable;
    }

    public String getColumnName()
    {
        return columnName;
    }

    /** The referenced table, or null to reference the primary key by default. */
    public HbmSecondaryTable getReferencedTable()
    {
        return referencedTable;
    }
}
