/*
 * Describes a collection mapping. Plain settings are read through text, number and flag on the
 * node's attributes, and column lists through list and item. Only the target entity is held as a
 * Java field.
 */
package icons;

/**
 * A collection role of a mapped class (bag, set, list, map or array): its type, key and inverse
 * columns, index, ordering, target and loading settings. Settings are the node's attributes;
 * columns are list attributes.
 */
public class ArrayModel extends MemberModel
{
    /**
     * Serves as the fallback for the target class name when no "targetClass" attribute is set.
     */
    private EntityModel targetEntity;

    public ArrayModel()
    {
    }

    public ArrayModel(String name)
    {
        super(name);
    }

    /** The entity the collection holds. */
    public EntityModel getTargetEntity()
    {
        return targetEntity;
    }

    public void setTargetEntity(EntityModel targetEntity)
    {
        this.targetEntity = targetEntity;
    }

    /** The qualified class name of the target, from the target entity unless set. */
    public String getTargetClassName()
    {
        // An explicit "targetClass" attribute wins. The entity's qualified name is used only when
        // that attribute is null and an entity is set. Otherwise the result is null.
        String name = text("targetClass");
        if (name == null && targetEntity != null)
        {
            name = targetEntity.getQualifiedName();
        }
        return name;
    }

    /** "Bag", "Set", "List", "Map" or "Array". */
    public String getCollectionType() { return text("collectionType"); }
    /** The multiplicity of the opposite end, e.g. "1", "0..1", "*". */
    public String getMultiplicity() { return text("multiplicity"); }
    public String getOppositeName() { return text("oppositeName"); }
    /** The number of roles at the opposite end (0 for a one-way role). */
    public int getOppositeCount() { return number("oppositeCount"); }
    public String getTableName() { return text("table"); }
    public String getIndexColumnName() { return text("indexColumn"); }
    public String getIndexType() { return text("indexType"); }
    public String getFetchMode() { return text("fetch"); }
    public boolean isInverse() { return flag("inverse"); }
    /**
     * The attribute is stored as "notNull", so the result is inverted: a role without that flag
     * counts as nullable.
     */
    public boolean isNullable() { return !flag("notNull"); }
    public int getLazyMode() { return number("lazyMode"); }

    /** The batch size, or null when not set. */
    public Integer getBatchSize()
    {
        // The attribute is checked for presence first, so an unset batch size gives null instead
        // of the default that number would return.
        return getAttribute("batchSize") == null ? null : Integer.valueOf(number("batchSize"));
    }

    /**
     * The index-based getters expect 0 <= i < the matching count.
     */
    public int getColumnCount() { return list("columns").size(); }
    public String getColumnName(int i) { return item("columns", i); }
    public int getInverseColumnCount() { return list("inverseColumns").size(); }
    public String getInverseColumnName(int i) { return item("inverseColumns", i); }
    public int getOrderByCount() { return list("orderBy").size(); }
    public String getOrderByColumn(int i) { return item("orderBy", i); }
}
