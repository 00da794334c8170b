/*
 * Builds the class-level annotation lists for generated entity, embeddable and mapped-superclass
 * classes from an EntityModel and the MappingConfig. entityAnnotations is the main entry point. It
 * adds Entity and Proxy, then passes its one AnnotationList to addTable and addInheritance, which
 * append to it in place. After that it appends named queries, IdClass, immutability, cache,
 * secondary tables, AnnotationMapper output and association overrides from mapped superclasses.
 * isMutable calls isCacheEnabled, so a read-only cache strategy also marks an entity as immutable.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EntityAnnotations {
    /**
     * Adds a Table annotation only when the table name is non-null and not blank. A null or
     * whitespace-only name leaves the list unchanged, and the schema and unique constraints are
     * then skipped as well.
     */
    public static void addTable(AnnotationList attributes, EntityModel entity) {
        if (entity.getTableName() != null && entity.getTableName().trim().length() > 0) {
            Annotation tableAnnotation = new Annotation("Table");
            attributes.addAnnotation(tableAnnotation);
            tableAnnotation.addPair(new MemberValuePair("name", new StringValue(entity.getTableName())));
            if (entity.getSchema() != null) {
                tableAnnotation.addPair(new MemberValuePair("schema", new StringValue(entity.getSchema())));
            }

            // Each unique constraint becomes a nested UniqueConstraint annotation carrying a
            // columnNames array, and all of them are collected into a single uniqueConstraints
            // array on Table.
            HbmUniqueConstraint[] uniqueConstraints = entity.getUniqueConstraints();
            if (uniqueConstraints != null && uniqueConstraints.length > 0) {
                AnnotationValueList uniqueValues = new AnnotationValueList();
                for (int i = 0; i < uniqueConstraints.length; i++) {
                    Annotation uniqueConstraint = new Annotation("UniqueConstraint");
                    AnnotationValueList values = new AnnotationValueList();
                    // A constraint with null column names is logged and skipped, while the others
                    // are still emitted. If every constraint is skipped, uniqueConstraints is
                    // still added, with an empty array.
                    if (uniqueConstraints[i].getColumnNames() == null) {
                        ErrorLogger.error("Table " + entity.getTableName() + "'s unique constraint " + uniqueConstraints[i].getName() + " does not contains any column");
                        continue;
                    }
                    for (int j = 0; j < uniqueConstraints[i].getColumnNames().length; j++) {
                        values.addValue(new StringValue(uniqueConstraints[i].getColumnNames()[j]));
                    }
                    uniqueConstraint.addPair(new MemberValuePair("columnNames", values));
                    uniqueValues.addValue(uniqueConstraint);
                }
                tableAnnotation.addPair(new MemberValuePair("uniqueConstraints", uniqueValues));
            }
        }

    }

    /**
     * Emits inheritance annotations. The upward walk sets join only when some ancestor is a real
     * entity; mapped-superclass ancestors alone never set it.
     */
    public static void addInheritance(AnnotationList attributes, EntityModel entity) {
        boolean join = false;
        EntityModel superModel = entity;
        do {
            superModel = superModel.getSuperEntity();
            if (superModel != null && !superModel.isMappedSuperclass()) {
                join = true;
                break;
            }
        } while (superModel != null);

        // An entity with no subclasses whose ancestors are all mapped superclasses, or that has no
        // ancestors, gets no inheritance annotations at all.
        if (entity.getSubclassCount() <= 0 && !join) {
            return;
        }

        // A hierarchy root with subclasses takes its strategy code from the first subclass the
        // iterator returns. An entity without subclasses uses its own code.
        int inheritanceType = entity.getSubclassCount() > 0 ? ((EntityModel) entity.getSubclasses().next()).getInheritanceType() : entity.getInheritanceType();

        String type = null;
        // Strategy code 1 maps to JOINED and 2 to TABLE_PER_CLASS. Any other value falls back to
        // SINGLE_TABLE.
        switch (inheritanceType) {
            case 1:
                type = "InheritanceType.JOINED";
                break;
            case 2:
                type = "InheritanceType.TABLE_PER_CLASS";
                break;
            default:
                type = "InheritanceType.SINGLE_TABLE";
        }


        Annotation inheritance = new Annotation("Inheritance");
        inheritance.addPair(new MemberValuePair("strategy", new ConstantValue(type)));
        attributes.addAnnotation(inheritance);

        // The discriminator type "char" gives CHAR and "integer" gives INTEGER. Every other value,
        // including null, gives STRING.
        if (entity.getDiscriminatorColumn() != null) {
            String valueType = entity.getDiscriminatorType();
            String vtype = "DiscriminatorType.STRING";
            if ("char".equals(valueType)) {
                vtype = "DiscriminatorType.CHAR";
            } else if ("integer".equals(valueType)) {
                vtype = "DiscriminatorType.INTEGER";
            }
            attributes.addAnnotation(new Annotation("DiscriminatorColumn")
                            .addPair(new MemberValuePair("name", new StringValue(entity.getDiscriminatorColumn())))
                            .addPair(new MemberValuePair("discriminatorType", new ConstantValue(vtype)))
            );
        }
        // A discriminator value that is blank after trimming is not emitted.
        if (entity.getDiscriminatorValue() != null && entity.getDiscriminatorValue().trim().length() > 0) {
            attributes.addAnnotation(new Annotation("DiscriminatorValue").setValue(new StringValue(entity.getDiscriminatorValue())));
        }

        // For joined inheritance type. We must specify join column explicitly.
        if (!join) {
            return;
        }
        // Primary-key join columns are built only for an entity that has a direct super entity and
        // whose own inheritance code is 1 (JOINED).
        if (entity.getSuperEntity() == null || entity.getInheritanceType() != 1) {
            return;
        }

        List superIdColumns = new ArrayList(); // All super entity's identifier column names.
        EntityModel currentModel = entity.getSuperEntity(); // Current model to process.

        // The loop always reads the direct super entity. It keeps climbing only through mapped
        // superclasses, so identifier columns are collected up to and including the first real
        // entity ancestor and the mapped superclasses right above it.
        boolean entityRead = false;
        do {
            // Every id property adds all of its columns, in index order, so composite ids
            // contribute several names.
            for (Iterator it = currentModel.getPropertyIterator(); it.hasNext(); ) {
                HbmNode obj = (HbmNode) it.next();
                if (obj instanceof HbmProperty) {
                    HbmProperty prop = (HbmProperty) obj;
                    if (prop.isId()) {
                        for (int i = 0; i < prop.getColumnCount(); i++) {
                            superIdColumns.add(prop.getColumnName(i));
                        }
                    }
                }
            }
            // Example chain: entity, then MappedA, EntityB, MappedC, EntityD. MappedA is read with
            // entityRead still false, so the walk goes on. EntityB is read and sets entityRead to
            // true. MappedC is mapped, so it is read too. EntityD is not mapped and entityRead is
            // already true, so the walk stops without reading it.
            entityRead = entityRead || !currentModel.isMappedSuperclass();
            currentModel = currentModel.getSuperEntity();
        } while (currentModel != null && (!entityRead || currentModel.isMappedSuperclass()));

        int n = superIdColumns.size();

        // All current entity's id columns.
        String[] idColumns = entity.getKeyColumns();

        List pkJoinColumnAnnos = new ArrayList();

        // Columns are paired by position: the i-th own key column references the i-th collected
        // super id column. idColumns must therefore hold at least n entries, or the array index
        // throws.
        for (int i = 0; i < n; i++) {
            Annotation pkJoinColumn = new Annotation("PrimaryKeyJoinColumn");
            pkJoinColumn.addPair(new MemberValuePair("name", idColumns[i]));
            pkJoinColumn.addPair(new MemberValuePair("referencedColumnName", (String) superIdColumns.get(i)));
            pkJoinColumnAnnos.add(pkJoinColumn);
        }

        // A single column gives one bare PrimaryKeyJoinColumn. Two or more are wrapped in
        // PrimaryKeyJoinColumns, and zero gives nothing.
        if (n == 1) {
            attributes.addAnnotation((Annotation) pkJoinColumnAnnos.get(0));
        } else if (n > 1) {
            Annotation pkJoinColumnsAnnotation = new Annotation("PrimaryKeyJoinColumns");
            AnnotationValueList values = new AnnotationValueList();
            for (int i = 0; i < n; i++) {
                values.addValue((AnnotationValue) pkJoinColumnAnnos.get(i));
            }
            pkJoinColumnsAnnotation.setValue(values);
            attributes.addAnnotation(pkJoinColumnsAnnotation);
        }

    }

    /**
     * Always adds Embeddable. When the config asks for it, it also adds SuppressWarnings with the
     * values "all" and "unchecked".
     */
    public static AnnotationList embeddableAnnotations(MappingConfig config, HbmComponent hbmComponent) {
        AnnotationList attributes = new AnnotationList();
        attributes.addAnnotation(new Annotation("Embeddable"));
        if (config.isSuppressWarnings()) {
            Annotation suppressWarnings = new Annotation("SuppressWarnings");
            AnnotationValueList warnings = new AnnotationValueList();
            warnings.addValue(new StringValue("all"));
            warnings.addValue(new StringValue("unchecked"));
            suppressWarnings.setValue(warnings);
            attributes.addAnnotation(suppressWarnings);
        }
        return attributes;
    }

    public static AnnotationList entityAnnotations(MappingConfig config, EntityModel entity) {
        AnnotationList attributes = new AnnotationList();
        Annotation entityAnnotation = new Annotation("Entity");
        // Proxy's lazy member is set directly from the entity's lazy flag, so it is written out
        // explicitly for both true and false.
        Annotation lazyAnnotation = new Annotation("org.hibernate.annotations.Proxy").addPair(new MemberValuePair("lazy", new ConstantValue(entity.isLazy())));
        attributes.addAnnotation(entityAnnotation).addAnnotation(lazyAnnotation);
        addTable(attributes, entity);
        addInheritance(attributes, entity);

        // One named query is added as a bare NamedQuery. With several, the NamedQueries container
        // is added to the list first and then filled inside the loop, so namedQueryValues is
        // non-null exactly when the length is above 1. Each query string is trimmed.
        HbmNamedQuery[] namedQueries = entity.getNamedQueries();
        if (namedQueries != null && namedQueries.length > 0) {
            AnnotationValueList namedQueryValues = null;
            if (namedQueries.length > 1) {
                Annotation namedQueries1 = new Annotation("org.hibernate.annotations.NamedQueries");
                namedQueryValues = new AnnotationValueList();
                namedQueries1.setValue(namedQueryValues);
                attributes.addAnnotation(namedQueries1);
            }
            for (int i = 0; i < namedQueries.length; i++) {
                Annotation namedQuery = new Annotation("org.hibernate.annotations.NamedQuery")
                        .addPair(new MemberValuePair("name", new StringValue(namedQueries[i].getName())))
                        .addPair(new MemberValuePair("query", new StringValue(namedQueries[i].getQuery().trim())));
                if (namedQueries.length == 1) {
                    attributes.addAnnotation(namedQuery);
                } else {
                    namedQueryValues.addValue(namedQuery);
                }
            }
        }

        // Scans the mapping root's children for the first HbmComponent owned by this entity,
        // comparing by reference, and emits IdClass with its class literal. The break ensures at
        // most one IdClass is added.
        HbmNode[] properties = entity.getMappingRoot().getChildren();
        for (int i = 0; i < properties.length; i++) {
            if (!(properties[i] instanceof HbmComponent)) {
                continue;
            }
            if (((HbmComponent) properties[i]).getOwner() != entity) {
                continue;
            }
            String idClassName = ((HbmComponent) properties[i]).getComponentClassName();
            attributes.addAnnotation(new Annotation("IdClass").setValue(new ConstantValue(idClassName + ".class")));
            break;
        }


        // An immutable entity gets Hibernate's Entity annotation with mutable=false. See isMutable
        // for the rules.
        if (!isMutable(config, entity)) {
            attributes.addAnnotation(new Annotation("org.hibernate.annotations.Entity").addPair(new MemberValuePair("mutable", new ConstantValue("false"))));
        }

        // This branch is reached only when the strategy is non-zero. Code 1 gives TRANSACTIONAL, 2
        // gives READ_WRITE and 4 gives READ_ONLY. Any other non-zero code, such as 3, gives
        // NONSTRICT_READ_WRITE.
        if (isCacheEnabled(config, entity)) {
            String cacheStrategy = "";
            switch (entity.getCacheStrategy()) {
                case 1:
                    cacheStrategy = "org.hibernate.annotations.CacheConcurrencyStrategy.TRANSACTIONAL";
                    break;
                case 2:
                    cacheStrategy = "org.hibernate.annotations.CacheConcurrencyStrategy.READ_WRITE";
                    break;
                case 4:
                    cacheStrategy = "org.hibernate.annotations.CacheConcurrencyStrategy.READ_ONLY";
                    break;
                default:
                    cacheStrategy = "org.hibernate.annotations.CacheConcurrencyStrategy.NONSTRICT_READ_WRITE";
            }

            attributes.addAnnotation(new Annotation("org.hibernate.annotations.Cache").addPair(new MemberValuePair("usage", new ConstantValue(cacheStrategy))));
        }

        // Each secondary table becomes a SecondaryTable with one PrimaryKeyJoinColumn per join
        // column. referencedColumnName is taken from the first column of the referenced table when
        // one is set. The tables are always wrapped in SecondaryTables, even when there is only
        // one.
        HbmSecondaryTable[] tables = entity.getSecondaryTables();
        if (tables != null && tables.length > 0) {
            AnnotationValueList tableValues = new AnnotationValueList();
            for (int i = 0; i < tables.length; i++) {
                AnnotationValueList pkJoinColumnValues = new AnnotationValueList();
                HbmSecondaryJoinColumn[] joinColumns = tables[i].getJoinColumns();
                for (int j = 0; j < joinColumns.length; j++) {
                    Annotation pkJoinAnno = new Annotation("PrimaryKeyJoinColumn").addPair(new MemberValuePair("name", new StringValue(joinColumns[j].getColumnName())));
                    if (joinColumns[j].getReferencedTable() != null) {
                        pkJoinAnno.addPair(new MemberValuePair("referencedColumnName", new StringValue(joinColumns[j].getReferencedTable().getColumnName(0))));
                    }
                    pkJoinColumnValues.addValue(pkJoinAnno);
                }

                Annotation annotation = new Annotation("SecondaryTable")
                        .addPair(new MemberValuePair("name", new StringValue(tables[i].getTableName())))
                        .addPair(new MemberValuePair("pkJoinColumns", pkJoinColumnValues));
                if (tables[i].getSchema() != null) {
                    annotation.addPair(new MemberValuePair("schema", new StringValue(tables[i].getSchema())));
                }
                tableValues.addValue(annotation);
            }
            attributes.addAnnotation(new Annotation("SecondaryTables").setValue(tableValues));
        }
        if (config.isAnnotationsEnabled()) {
            AnnotationMapper.addEntityAnnotations(entity, attributes);
        }
        // Unlike the walk in addInheritance, this loop climbs the whole ancestor chain. Only
        // mapped superclasses contribute: each overridden property yields an AssociationOverride
        // whose join columns are resolved against this entity's table name. A null column list
        // leaves out the joinColumns member.
        EntityModel superEntity = entity.getSuperEntity(); // Super entity.
        List associationOverrides = new ArrayList();
        while (superEntity != null) {
            if (superEntity.isMappedSuperclass()) {
                for (HbmNode obj : superEntity.getChildren()) {
                    if (obj instanceof HbmProperty) {
                        HbmProperty prop = (HbmProperty) obj;
                        if (prop.isOverridden()) {
                            Annotation associationOverride = new Annotation("AssociationOverride");
                            associationOverride.addPair(new MemberValuePair("name", new StringValue(prop.getName())));

                            AnnotationValueList overrideColumns = new AnnotationValueList();
                            List columnNames = prop.getJoinColumns(entity.getTableName());
                            if (columnNames != null) {
                                for (Iterator it = columnNames.iterator(); it.hasNext(); ) {
                                    overrideColumns.addValue(new Annotation("JoinColumn").addPair(new MemberValuePair("name", new StringValue(((String) it.next())))));
                                }
                                associationOverride.addPair(new MemberValuePair("joinColumns", overrideColumns));
                            }

                            associationOverrides.add(associationOverride);
                        }
                    }
                }
            }
            superEntity = superEntity.getSuperEntity();
        }
        // One override is added bare, several are wrapped in AssociationOverrides, and none adds
        // nothing.
        if (associationOverrides.size() == 1) {
            attributes.addAnnotation((Annotation) associationOverrides.get(0));
        } else if (associationOverrides.size() > 1) {
            AnnotationValueList overrideValues = new AnnotationValueList();
            for (Iterator it = associationOverrides.iterator(); it.hasNext(); ) {
                overrideValues.addValue((Annotation) it.next());
            }
            attributes.addAnnotation(new Annotation("AssociationOverrides").setValue(overrideValues));
        }

        return attributes;
    }

    /**
     * Caching is enabled only when both the config's cache mode and the entity's cache strategy
     * are non-zero.
     */
    public static boolean isCacheEnabled(MappingConfig config, EntityModel entity) {
        if (config.getCacheMode() == 0) {
            return false;
        }

        return entity.getCacheStrategy() != 0;
    }

    /**
     * Returns a new list that holds only the MappedSuperclass annotation.
     */
    public static AnnotationList mappedSuperclassAnnotations(MappingConfig config, EntityModel entity) {
        AnnotationList attributes = new AnnotationList();
        attributes.addAnnotation(new Annotation("MappedSuperclass"));
        return attributes;
    }

    /**
     * An entity is immutable when it is flagged immutable, or when caching is enabled with
     * strategy 4. For example, strategy 4 with a config cache mode of 0 still counts as mutable.
     */
    public static boolean isMutable(MappingConfig config, EntityModel entity) {
        if (entity.isImmutable()) {
            return false;
        }
        if (isCacheEnabled(config, entity) && entity.getCacheStrategy() == 4) {
            return false;
        }
        return true;
    }
}
