/*
 * Immutable pair of a secondary table and a column name in it, both fixed at construction; an
 * HbmProperty holds one to place its value outside the primary table.
 */
package icons;

/**
 * A column of a property placed in a secondary table.
 */
public class HbmTableRef
{
    private final HbmSecondaryTable owner;
    private final String columnName;

    public HbmTableRef(HbmSecondaryTable owner, String columnName)
    {
        this.owner = owner;
        this.columnName = columnName;
    }

    /** The secondary table the column is in. */
    public HbmSecondaryTable getOwner()
    {
        return owner;
    }

    public String getColumnName()
    {
        return columnName;
    }
}
