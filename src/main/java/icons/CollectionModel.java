/*
 * Reads a collection mapping's settings from its node's named values: table, owner key columns,
 * kind, index column, nullability and laziness.
 */
package icons;

/**
 * A collection of values (not entities) held in its own collection table, keyed by the owner's
 * key columns.
 */
public class CollectionModel extends HbmNode
{
    /**
     * Fixed at construction; not read from the node values.
     */
    private final ClassModel targetClass;

    public CollectionModel(String name, ClassModel targetClass)
    {
        super(name);
        this.targetClass = targetClass;
    }

    /** The class of the collected values. */
    public ClassModel getTargetClass()
    {
        return targetClass;
    }

    public String getTableName() { return text("table"); }
    public String[] getKeyColumns() { return array("keyColumns"); }
    /**
     * Inverts the stored "notNull" flag, so a missing flag means nullable.
     */
    public boolean isNullable() { return !flag("notNull"); }
    /** "Bag", "Set", "List", "Map" or "Array". */
    public String getCollectionType() { return text("collectionType"); }
    public String getIndexColumn() { return text("indexColumn"); }
    /** 1 lazy, 2 extra lazy, otherwise eager. */
    public int getLazyMode() { return number("lazyMode"); }
}
