/*
 * A constraint name and an array of column names, both fixed at construction. getColumnNames
 * returns the same array the constructor received, so changing it changes the constraint.
 */
package icons;

/**
 * A named unique constraint over columns of an entity's table.
 */
public class HbmUniqueConstraint
{
    private final String name;
    private final String[] columnNames;

    public HbmUniqueConstraint(String name, String[] columnNames)
    {
        this.name = name;
        this.columnNames = columnNames;
    }

    public String getName()
    {
        return name;
    }

    /** The constrained columns, or null when the constraint names none. */
    public String[] getColumnNames()
    {
        return columnNames;
    }
}
