/*
 * Models a mapped entity as a ClassModel node. Scalar settings are read from the node's attributes
 * through text, flag and number, and the properties are its child nodes. Unique constraints, named
 * queries, secondary tables and meta attributes are kept in separate lists. Superclass and
 * subclass links are kept in both directions by setSuperclass, which is the only place the
 * subclasses list changes.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A mapped entity class: its table, superclass and subclasses, inheritance and discriminator,
 * properties (its child nodes), caching, named queries, secondary tables and natural id.
 * Plain settings are the node's attributes.
 */
public class EntityModel extends ClassModel implements HbmValue, MetaAttributes
{
    /** Inheritance types: one table per hierarchy, joined subclass tables, one table per class. */
    public static final int SINGLE_TABLE = 0, JOINED = 1, TABLE_PER_CLASS = 2;

    /**
     * Either a plain ClassModel or another EntityModel; only an EntityModel gets the back link in
     * its subclasses list.
     */
    private ClassModel superclass;
    /**
     * Changed only through setSuperclass on each subclass, so it always matches the subclasses'
     * superclass fields.
     */
    private final List<EntityModel> subclasses = new ArrayList<EntityModel>();
    private final List<HbmUniqueConstraint> uniqueConstraints = new ArrayList<HbmUniqueConstraint>();
    private final List<HbmNamedQuery> namedQueries = new ArrayList<HbmNamedQuery>();
    private final List<HbmSecondaryTable> secondaryTables = new ArrayList<HbmSecondaryTable>();
    private final List<MetaAttribute> metaAttributes = new ArrayList<MetaAttribute>();

    public EntityModel()
    {
    }

    public EntityModel(String packageName, String className)
    {
        super(packageName, className);
    }

    /** The mapped superclass or super entity, or null. */
    public ClassModel getSuperclass()
    {
        return superclass;
    }

    /** Sets the superclass; a super entity records this entity as its subclass. */
    public void setSuperclass(ClassModel superclass)
    {
        // Detaches from the old super entity first, so a subclass is never listed under two
        // parents.
        if (this.superclass instanceof EntityModel)
        {
            ((EntityModel) this.superclass).subclasses.remove(this);
        }
        this.superclass = superclass;
        // Setting null or a non-entity class leaves no back link. Setting the same entity again
        // removes and re-adds it, so it stays listed once.
        if (superclass instanceof EntityModel)
        {
            ((EntityModel) superclass).subclasses.add(this);
        }
    }

    /** The superclass when it is an entity (mapped or not), otherwise null. */
    public EntityModel getSuperEntity()
    {
        return superclass instanceof EntityModel ? (EntityModel) superclass : null;
    }

    public int getSubclassCount()
    {
        return subclasses.size();
    }

    public Iterator getSubclasses()
    {
        // Iterates over a copy, so setSuperclass calls made during the iteration do not disturb
        // it.
        return new ArrayList<EntityModel>(subclasses).iterator();
    }

    /** The entity name: set explicitly, or the unqualified class name (as in JPA). */
    public String getEntityName()
    {
        String name = text("entityName");
        return name != null ? name : getClassName();
    }

    /** The prefix of names generated for this entity: its package-qualified class name. */
    public String getEntityPrefix()
    {
        return getQualifiedName();
    }

    public String getTableName() { return getTable(); }
    public boolean isMappedSuperclass() { return flag("mappedSuperclass"); }
    public boolean isImmutable() { return flag("immutable"); }
    /** Entities load lazily (through proxies) unless "lazy" is set to false. */
    public boolean isLazy() { return getAttribute("lazy") == null || flag("lazy"); }
    /** One of SINGLE_TABLE, JOINED, TABLE_PER_CLASS. */
    public int getInheritanceType() { return number("inheritance"); }
    public String getDiscriminatorColumn() { return text("discriminatorColumn"); }
    /** "string", "char" or "integer". */
    public String getDiscriminatorType() { return text("discriminatorType"); }
    public String getDiscriminatorValue() { return text("discriminatorValue"); }
    /** 0 not cached, 1 transactional, 2 read-write, 3 nonstrict read-write, 4 read-only. */
    public int getCacheStrategy() { return number("cache"); }
    public boolean isNaturalIdMutable() { return flag("naturalIdMutable"); }

    /** Names of the properties that form the natural id, or null when there is none. */
    public String[] getNaturalIdColumns()
    {
        // An empty naturalId list yields null rather than an empty array, so callers must check
        // for null.
        return list("naturalId").isEmpty() ? null : array("naturalId");
    }

    /** The properties, collections and components of this entity, in order. */
    public Iterator getPropertyIterator()
    {
        return childList().iterator();
    }

    public Iterator getProperties()
    {
        return getPropertyIterator();
    }

    /**
     * The key columns of this entity's table: set explicitly (a joined subclass's key), else the
     * columns of its identifier properties.
     */
    public String[] getKeyColumns()
    {
        // An explicit keyColumns list wins outright; identifier properties are consulted only when
        // that list is empty.
        if (!list("keyColumns").isEmpty())
        {
            return array("keyColumns");
        }
        List<String> columns = new ArrayList<String>();
        for (HbmNode node : childList())
        {
            // Only children that are HbmProperty and marked as id contribute. Their columns are
            // added in child order, then in column order.
            if (node instanceof HbmProperty && ((HbmProperty) node).isId())
            {
                HbmProperty property = (HbmProperty) node;
                for (int i = 0; i < property.getColumnCount(); i++)
                {
                    columns.add(property.getColumnName(i));
                }
            }
        }
        // With no explicit list and no id properties, the result is an empty array, not null.
        return columns.toArray(new String[columns.size()]);
    }

    public void addUniqueConstraint(HbmUniqueConstraint constraint)
    {
        uniqueConstraints.add(constraint);
    }

    public HbmUniqueConstraint[] getUniqueConstraints()
    {
        // This getter and the ones below return a fresh array each time, so changing the array
        // does not change the entity.
        return uniqueConstraints.toArray(new HbmUniqueConstraint[uniqueConstraints.size()]);
    }

    public void addNamedQuery(HbmNamedQuery query)
    {
        namedQueries.add(query);
    }

    public HbmNamedQuery[] getNamedQueries()
    {
        return namedQueries.toArray(new HbmNamedQuery[namedQueries.size()]);
    }

    public void addSecondaryTable(HbmSecondaryTable table)
    {
        secondaryTables.add(table);
    }

    public HbmSecondaryTable[] getSecondaryTables()
    {
        return secondaryTables.toArray(new HbmSecondaryTable[secondaryTables.size()]);
    }

    public void addMetaAttribute(MetaAttribute attribute)
    {
        metaAttributes.add(attribute);
    }

    /**
     * Returns the meta attributes from addMetaAttribute, not the node attributes read by text,
     * flag and number.
     */
    public MetaAttribute[] getAttributes()
    {
        return metaAttributes.toArray(new MetaAttribute[metaAttributes.size()]);
    }
}
