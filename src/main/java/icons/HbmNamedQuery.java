/*
 * Immutable pair of a query's name and its HQL text, both fixed at construction and not checked
 * for null.
 */
package icons;

/**
 * A named HQL query declared on an entity.
 */
public class HbmNamedQuery
{
    private final String name;
    private final String query;

    public HbmNamedQuery(String name, String query)
    {
        this.name = name;
        this.query = query;
    }

    public String getName()
    {
        return name;
    }

    public String getQuery()
    {
        return query;
    }
}
