/*
 * Keeps nearly all its settings in the inherited attribute map. Each getter reads one key through
 * the flag, text, number or list helpers, so an unset key reads as false, null, 0 or an empty
 * list. Only the owning value and the secondary-table reference are real fields. Columns and
 * referenced columns are parallel lists that addColumn fills together.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A property of a mapped class: a column, an identifier, a version, a to-one association or an
 * element collection. Its settings are the node's attributes (see the setters' keys); its columns,
 * referenced columns and index names are list attributes.
 */
public class HbmProperty extends MemberModel
{
    private HbmValue value;
    private HbmTableRef tableRef;

    public HbmProperty()
    {
    }

    public HbmProperty(String name)
    {
        super(name);
    }

    /** The entity or component this property belongs to. */
    public HbmValue getValue()
    {
        return value;
    }

    public void setValue(HbmValue value)
    {
        this.value = value;
    }

    public String getPropertyName()
    {
        return getName();
    }

    /** The secondary table column this property is stored in, or null for the primary table. */
    public HbmTableRef getTableRef()
    {
        return tableRef;
    }

    public void setTableRef(HbmTableRef tableRef)
    {
        this.tableRef = tableRef;
    }

    public boolean isAssociation() { return flag("association"); }
    public boolean isCollection() { return flag("collection"); }
    public boolean isId() { return flag("id"); }
    public boolean isVersion() { return flag("version"); }
    public boolean isOverridden() { return flag("overridden"); }
    public boolean isOwned() { return flag("owned"); }
    /**
     * Stored inverted: a property is nullable unless "notNull" is set, so an unset property counts
     * as nullable.
     */
    public boolean isNullable() { return !flag("notNull"); }
    public boolean isReadOnly() { return flag("readOnly"); }
    public boolean isLazy() { return flag("lazy"); }
    public boolean isDerived() { return flag("derived"); }
    /**
     * Derived from the "formula" text, so any non-null formula, even an empty one, makes the
     * property a formula.
     */
    public boolean isFormula() { return getFormula() != null; }
    public boolean hasPrecision() { return flag("precision"); }

    public String getLockValue() { return text("lock"); }
    public String getTargetEntityName() { return text("targetEntity"); }
    public String getTargetClassName() { return text("targetClass"); }
    public String getGeneratorStrategy() { return text("generator"); }
    public String getSequenceName() { return text("sequence"); }
    public String getCardinality() { return text("cardinality"); }
    public String getMappedBy() { return text("mappedBy"); }
    public String getCollectionType() { return text("collectionType"); }
    public String getFetchMode() { return text("fetch"); }
    public String getGeneration() { return text("generated"); }
    public String getFormula() { return text("formula"); }
    public String getTypeName() { return text("type"); }
    public String getCustomType() { return text("customType"); }
    public String getJavaType() { return text("javaType"); }
    public String getTableName() { return text("table"); }
    public String getSchema() { return text("schema"); }
    public String getIndexColumnName() { return text("indexColumn"); }

    /** 0 for the owning side of an association, otherwise the inverse side. */
    public int getRelationKind() { return number("relationKind"); }
    public int getLazyMode() { return number("lazyMode"); }
    public int getLength() { return number("length"); }
    public int getScale() { return number("scale"); }

    /**
     * Reading a count or a name creates an empty list attribute under that key if none exists, so
     * these reads also write to the attribute map.
     */
    public int getColumnCount() { return list("columns").size(); }
    public String getColumnName(int i) { return item("columns", i); }
    public String getReferencedColumnName(int i) { return item("referencedColumns", i); }
    public int getIndexCount() { return list("indexes").size(); }
    public String getIndexName(int i) { return item("indexes", i); }
    public String[] getKeyColumns() { return array("keyColumns"); }

    /** Whether column i is unique (list attribute "uniqueColumns" holds the unique column names). */
    public boolean isUnique(int i)
    {
        String column = getColumnName(i);
        // Matches by column name, so every index holding a name listed in "uniqueColumns" counts
        // as unique; an index past the columns gives false.
        return column != null && list("uniqueColumns").contains(column);
    }

    public HbmProperty addColumn(String column, String referencedColumn)
    {
        // Both lists grow together, so index i of "columns" pairs with index i of
        // "referencedColumns"; a null referenced column still keeps that pairing.
        list("columns").add(column);
        list("referencedColumns").add(referencedColumn);
        return this;
    }

    /**
     * The join columns this property overrides for the given table: the "overrideColumns." + table
     * list attribute, or null when none is set.
     */
    public List<String> getJoinColumns(String tableName)
    {
        Object columns = getAttribute("overrideColumns." + tableName);
        // The instanceof check comes first because list() would create and store an empty list for
        // a missing key; the copy returned can be changed without touching the attribute.
        return columns instanceof List ? new ArrayList<String>(list("overrideColumns." + tableName)) : null;
    }
}
