/*
 * Builds the field-level annotation lists for generated entity properties from an HbmProperty and
 * the MappingConfig. columnAnnotations covers basic and formula columns, associationAnnotations
 * covers to-one associations, and collectionAnnotations covers element collections. Each of these
 * three creates a fresh AnnotationList and calls addCommonAnnotations for index, lazy Basic,
 * AnnotationMapper, Generated and NaturalId annotations. For id properties, columnAnnotations
 * calls addGenerator, which adds Id plus a GeneratedValue and a GenericGenerator sharing one
 * derived generator name. For sequence and table based strategies, that generator's parameter
 * value comes from DDLGeneratorUtil.getIDGeneratorKey.
 */
package icons;

import java.util.ArrayList;

import org.orm.ertodb.DDLGeneratorUtil;

public class PropertyAnnotations {
    /**
     * Id is added first, unconditionally. The "assigned" strategy stops right after it, so no
     * generator annotations are added.
     */
    public static void addGenerator(HbmProperty hbmProperty, AnnotationList attributes) {
        attributes.addAnnotation(new Annotation("Id"));

        String generator = hbmProperty.getGeneratorStrategy();
        if ("assigned".equals(generator)) {
            return;
        }

        String prefix = NamePrefixes.defaultPrefix();
        // The property's value must be null or an EntityModel, because this cast would fail on any
        // other type. When it is null, NamePrefixes supplies the prefix instead of the entity
        // prefix.
        EntityModel value = (EntityModel) hbmProperty.getValue();
        if (value != null) {
            prefix = value.getEntityPrefix() + "_";
        }

        // The generator name is the prefix plus the property name plus "_GENERATOR", with dots and
        // spaces turned into underscores and the result upper-cased. For example, entity prefix
        // "Order" and property "id" give "ORDER_ID_GENERATOR". The same name links GeneratedValue
        // to GenericGenerator.
        String name = (prefix + hbmProperty.getName() + "_GENERATOR").replace('.', '_').replace(' ', '_').toUpperCase();
        Annotation generatedValueAnnotation = new Annotation("GeneratedValue").addPair(new MemberValuePair("generator", new StringValue(name)));
        Annotation generatorAnnotation = new Annotation("org.hibernate.annotations.GenericGenerator").addPair(new MemberValuePair("name", new StringValue(name))).addPair(new MemberValuePair("strategy", new StringValue(generator)));

        AnnotationValueList values = null;

        // For "foreign", the property parameter is the property name with its last two characters
        // removed, for example "personId" gives "person". Names shorter than two characters make
        // substring throw.
        if ("foreign".equals(generator)) {
            Annotation parameterAnnotation = new Annotation("org.hibernate.annotations.Parameter").addPair(new MemberValuePair("name", new StringValue("property"))).addPair(new MemberValuePair("value", new StringValue(hbmProperty.getName().substring(0, hbmProperty.getName().length() - 2))));
            generatorAnnotation.addPair(new MemberValuePair("parameters", parameterAnnotation));
        }

        // "sequence" and "seqhilo" always get a sequence parameter. "native" gets one only when a
        // non-empty sequence name is set.
        if ("sequence".equals(generator) || "seqhilo".equals(generator) ||
                ("native".equals(generator) && hbmProperty.getSequenceName() != null && hbmProperty.getSequenceName().length() > 0)) {
            EntityModel entity = (EntityModel) hbmProperty.getValue();
            // The table falls back to the entity name when the table name is null. Backticks are
            // stripped from a table name at either end independently, for example "`ORDER`" gives
            // "ORDER". A null entity makes both the table and the schema null.
            String table = (entity == null) ? null : entity.getTableName();
            if (table == null) {
                table = (entity == null) ? null : entity.getEntityName();
            } else {
                if (table.startsWith("`")) {
                    table = table.substring(1);
                }
                if (table.endsWith("`")) {
                    table = table.substring(0, table.length() - 1);
                }
            }
            String idKey = DDLGeneratorUtil.getIDGeneratorKey((entity == null) ? null : entity.getSchema(), table, generator, hbmProperty.getSequenceName());
            values = new AnnotationValueList();
            values.addValue(new Annotation("org.hibernate.annotations.Parameter").addPair(new MemberValuePair("name", new StringValue("sequence"))).addPair(new MemberValuePair("value", new StringValue(idKey))));
        }

        // "hilo" derives the key exactly as the sequence branch does, but names the parameter
        // "table". The strategies are mutually exclusive strings, so values is set by at most one
        // branch.
        if ("hilo".equals(generator)) {
            EntityModel entity = (EntityModel) hbmProperty.getValue();
            String table = (entity == null) ? null : entity.getTableName();
            if (table == null) {
                table = (entity == null) ? null : entity.getEntityName();
            } else {
                if (table.startsWith("`")) {
                    table = table.substring(1);
                }
                if (table.endsWith("`")) {
                    table = table.substring(0, table.length() - 1);
                }
            }
            String idKey = DDLGeneratorUtil.getIDGeneratorKey((entity == null) ? null : entity.getSchema(), table, generator, hbmProperty.getSequenceName());
            values = new AnnotationValueList();
            values.addValue(new Annotation("org.hibernate.annotations.Parameter").addPair(new MemberValuePair("name", new StringValue("table"))).addPair(new MemberValuePair("value", new StringValue(idKey))));
        }

        if (values != null) {
            generatorAnnotation.addPair(new MemberValuePair("parameters", values));
        }

        // GeneratedValue and GenericGenerator always come after Id, in this order.
        attributes.addAnnotation(generatedValueAnnotation);
        attributes.addAnnotation(generatorAnnotation);
    }

    /**
     * Builds to-one association annotations. An id property whose strategy is "foreign" gets
     * PrimaryKeyJoinColumn instead of Id.
     */
    public static AnnotationList associationAnnotations(MappingConfig config, HbmProperty hbmProperty) {
        AnnotationList attributes = new AnnotationList();
        if (hbmProperty.isId()) {
            if ("foreign".equals(hbmProperty.getGeneratorStrategy())) {
                attributes.addAnnotation(new Annotation("PrimaryKeyJoinColumn"));
            } else {
                attributes.addAnnotation(new Annotation("Id"));
            }
        }
        ArrayList columnAnnotations = new ArrayList();
        Annotation assoc = null;
        // OneToOne is chosen only when the cardinality resolves to 1 and the property is a
        // collection. Every other case becomes ManyToOne.
        if (StringUtils2.cardinalityOf(hbmProperty.getCardinality()) == 1 && hbmProperty.isCollection()) {
            assoc = new Annotation("OneToOne");
            // Don't output joinColumns for @MappedSuperclass.
            boolean mappedSuperclass = hbmProperty.getValue() instanceof EntityModel && ((EntityModel) hbmProperty.getValue()).isMappedSuperclass();
            if (!mappedSuperclass) {
                // A non-zero relation kind marks the inverse side, which gets only mappedBy and no
                // join columns. Otherwise one JoinColumn per column is built, with unique and
                // nullable=false added per column as flagged.
                if (hbmProperty.getRelationKind() != 0 && hbmProperty.isCollection()) {
                    if (hbmProperty.isCollection()) {
                        assoc.addPair(new MemberValuePair("mappedBy", new StringValue(hbmProperty.getMappedBy())));
                    }
                } else {
                    Annotation joinColumn = new Annotation("JoinColumns");
                    AnnotationValueList jcAnnos = new AnnotationValueList();
                    for (int i = 0; i < hbmProperty.getColumnCount(); i++) {
                        Annotation jc = new Annotation("JoinColumn").addPair(new MemberValuePair("name", new StringValue(hbmProperty.getColumnName(i)))).addPair(new MemberValuePair("referencedColumnName", new StringValue(hbmProperty.getReferencedColumnName(i))));
                        if (hbmProperty.isUnique(i))
                            jc.addPair(new MemberValuePair("unique", new ConstantValue(true)));
                        if (!hbmProperty.isNullable())
                            jc.addPair(new MemberValuePair("nullable", new ConstantValue(false)));
                        jcAnnos.addValue(jc);
                    }
                    joinColumn.setValue(jcAnnos);
                    columnAnnotations.add(joinColumn);
                }
            }
            // The cascade member from AnnotationMapper is attached only on the OneToOne path.
            MemberValuePair cascade = AnnotationMapper.propertyAttribute(hbmProperty, config.getNamingStrategy());
            if (cascade != null) {
                assoc.addPair(cascade);
            }
        } else {
            assoc = new Annotation("ManyToOne");
            boolean mappedSuperClass = hbmProperty.getValue() instanceof EntityModel ? ((EntityModel) hbmProperty.getValue()).isMappedSuperclass() : false;
            if (!mappedSuperClass) {
                Annotation joinColumn = new Annotation("JoinColumns");
                AnnotationValueList jcAnnos = new AnnotationValueList();
                // On ManyToOne, read-only join columns are made non-insertable and non-updatable
                // unless the property is a bag or set collection.
                boolean bagOrSetCollection = CollectionMapper.isBagOrSetCollection(hbmProperty.isCollection(), hbmProperty.getCollectionType());

                for (int i = 0; i < hbmProperty.getColumnCount(); i++) {
                    Annotation jc = new Annotation("JoinColumn").addPair(new MemberValuePair("name", new StringValue(hbmProperty.getColumnName(i)))).addPair(new MemberValuePair("referencedColumnName", new StringValue(hbmProperty.getReferencedColumnName(i))));
                    if (hbmProperty.isUnique(i)) {
                        jc.addPair(new MemberValuePair("unique", new ConstantValue(true)));
                    }
                    if (!hbmProperty.isNullable()) {
                        jc.addPair(new MemberValuePair("nullable", new ConstantValue(false)));
                    }
                    if (!bagOrSetCollection && hbmProperty.isReadOnly()) {
                        jc.addPair(new MemberValuePair("insertable", new ConstantValue("false"))).addPair(new MemberValuePair("updatable", new ConstantValue("false")));
                    }
                    jcAnnos.addValue(jc);
                }
                joinColumn.setValue(jcAnnos);
                columnAnnotations.add(joinColumn);
            }
        }
        attributes.addAnnotation(assoc);
        // AnnotationMapper receives whether the chosen annotation is ManyToOne. Its result, when
        // non-null, is placed after the association annotation and before the JoinColumns
        // annotations.
        Annotation manyToOne = AnnotationMapper.propertyAnnotation(hbmProperty, "ManyToOne".equals(assoc.getName()), config.getNamingStrategy());
        if (manyToOne != null) {
            attributes.addAnnotation(manyToOne);
        }
        int n = columnAnnotations.size();
        for (int i = 0; i < n; i++) {
            attributes.addAnnotation((Annotation) columnAnnotations.get(i));
        }
        // targetEntity is set from the resolved class name with ".class" appended, so it is
        // written as a class literal.
        assoc.addPair(new MemberValuePair("targetEntity", new ConstantValue(ClassNameHelper.resolveClassName(config, hbmProperty.getTargetClassName()) + ".class")));
        // A lazy property gets fetch=LAZY. Lazy mode 1 also adds LazyToOne with NO_PROXY.
        if (hbmProperty.isLazy()) {
            assoc.addPair(new MemberValuePair("fetch", new ConstantValue("FetchType.LAZY")));
            if (hbmProperty.getLazyMode() == 1) {
                Annotation lazyToOne = new Annotation("org.hibernate.annotations.LazyToOne");
                lazyToOne.addPair(new MemberValuePair("value", new ConstantValue("org.hibernate.annotations.LazyToOneOption.NO_PROXY")));
                attributes.addAnnotation(lazyToOne);
            }
        }
        addCommonAnnotations(hbmProperty, attributes, config);
        // The fetch mode string is upper-cased into a FetchMode constant, for example "join" gives
        // FetchMode.JOIN. This annotation comes after the common annotations.
        if (hbmProperty.getFetchMode() != null) {
            Annotation fetch = new Annotation("org.hibernate.annotations.Fetch");
            fetch.setValue(new ConstantValue("org.hibernate.annotations.FetchMode." + hbmProperty.getFetchMode().toUpperCase()));
            attributes.addAnnotation(fetch);
        }
        return attributes;
    }

    /**
     * Adds an Index only for a non-id property whose first index name is non-null. Only the first
     * index is used, even when there are more.
     */
    protected static void addCommonAnnotations(HbmProperty property, AnnotationList attributes, MappingConfig config) {
        if (!property.isId() && property.getIndexCount() > 0 && property.getIndexName(0) != null) {
            attributes.addAnnotation(new Annotation("org.hibernate.annotations.Index").addPair(new MemberValuePair("name", new StringValue(property.getIndexName(0)))));
        }
        // A lazy, non-overridden property gets Basic(fetch=LAZY). This also applies when the
        // method is called from associationAnnotations.
        if (property.isLazy() && !property.isOverridden()) {
            attributes.addAnnotation(new Annotation("Basic").addPair(new MemberValuePair("fetch", new ConstantValue("FetchType.LAZY"))));
        }
        if (config.isAnnotationsEnabled()) {
            AnnotationMapper.addPropertyAnnotations(property, attributes);
        }
        // The generation string is upper-cased into a GenerationTime constant, for example
        // "always" gives ALWAYS.
        if (property.getGeneration() != null) {
            attributes.addAnnotation(new Annotation("org.hibernate.annotations.Generated").setValue(new ConstantValue("org.hibernate.annotations.GenerationTime." + property.getGeneration().toUpperCase())));
        }

        HbmValue m = property.getValue();
        if (m instanceof EntityModel) {
            EntityModel cm = (EntityModel) m;
            // NaturalId is added when the property name appears in the owning entity's natural-id
            // list, with mutable=true when that entity allows it. Each matching entry adds one
            // annotation, because the loop does not stop at the first match.
            String[] naturalIds = cm.getNaturalIdColumns();
            if (naturalIds != null) {
                for (String naturalId : naturalIds) {
                    if (naturalId.equals(property.getName())) {
                        Annotation natural = new Annotation("org.hibernate.annotations.NaturalId");
                        if (cm.isNaturalIdMutable()) {
                            natural.addPair(new MemberValuePair("mutable", new ConstantValue(true)));
                        }
                        attributes.addAnnotation(natural);
                    }
                }
            }
        }
    }

    /**
     * Returns an empty list unless annotations are enabled, in which case only AnnotationMapper's
     * component annotations are added.
     */
    public static AnnotationList componentAnnotations(MappingConfig config, HbmComponentProperty hbmComponentProperty) {
        AnnotationList attributes = new AnnotationList();
        if (config.isAnnotationsEnabled()) {
            AnnotationMapper.addComponentAnnotations(hbmComponentProperty, attributes);
        }

        return attributes;
    }


    public static AnnotationList columnAnnotations(MappingConfig config, HbmProperty hbmProperty) {
        AnnotationList attributes = new AnnotationList();
        // A formula property gets only the Formula annotation from this branch. The Temporal check
        // below still applies to it.
        if (hbmProperty.isFormula()) {
            attributes.addAnnotation(new Annotation("org.hibernate.annotations.Formula").setValue(new StringValue(hbmProperty.getFormula())));
        } else {
            // Column always carries the first column's name and an explicit nullable value.
            // Members added later go onto this same object.
            Annotation column = new Annotation("Column").addPair(new MemberValuePair("name", new StringValue(hbmProperty.getColumnName(0)))).addPair(new MemberValuePair("nullable", new ConstantValue(hbmProperty.isNullable())));
            EntityModel cm = null;
            if (hbmProperty.getValue() instanceof EntityModel) {
                cm = (EntityModel) hbmProperty.getValue();
            }
            // The column counts as the discriminator when the property has exactly one column and
            // it matches the owning entity's discriminator column.
            boolean discriminator = (cm != null) && (hbmProperty.getColumnCount() == 1) && hbmProperty.getColumnName(0).equals(cm.getDiscriminatorColumn());
            // Foreign-key ids, discriminator columns and derived properties are written as
            // read-only: insertable and updatable are both set to false.
            if (("foreign".equals(hbmProperty.getGeneratorStrategy())) || (discriminator) || (hbmProperty.isDerived())) {
                column.addPair(new MemberValuePair("insertable", new ConstantValue(false)));
                column.addPair(new MemberValuePair("updatable", new ConstantValue(false)));
            }
            // A discriminator column also gets Generated(INSERT), which is added to the list
            // before Column.
            if (discriminator) {
                Annotation generated = new Annotation("org.hibernate.annotations.Generated");
                generated.setValue(new ConstantValue("org.hibernate.annotations.GenerationTime.INSERT"));
                attributes.addAnnotation(generated);
            }
            attributes.addAnnotation(column);
            if (hbmProperty.isUnique(0)) {
                column.addPair(new MemberValuePair("unique", new ConstantValue(true)));
            }
            if (hbmProperty.isVersion()) {
                attributes.addAnnotation(new Annotation("Version"));
            }
            // A non-id property with a table reference names the owner of that reference in
            // Column's table member.
            if (!hbmProperty.isId() && hbmProperty.getTableRef() != null) {
                column.addPair(new MemberValuePair("table", new StringValue(hbmProperty.getTableRef().getOwner().getName())));
            }
            // When precision applies, the length value is written as precision along with scale.
            // Otherwise a positive length becomes length. With the validator enabled, a SQL type
            // code of 14 also adds a validator Length with the same maximum.
            if (hbmProperty.hasPrecision()) {
                column.addPair(new MemberValuePair("precision", new ConstantValue(hbmProperty.getLength()))).addPair(new MemberValuePair("scale", new ConstantValue(hbmProperty.getScale())));
            } else if (hbmProperty.getLength() > 0) {
                column.addPair(new MemberValuePair("length", new ConstantValue(hbmProperty.getLength())));
                if (config.isValidatorEnabled()) {
                    SqlType type = SqlTypes.lookup(hbmProperty.getTypeName());
                    if ((type != null) && (type.getTypeCode() == 14)) {
                        attributes.addAnnotation(new Annotation("org.hibernate.validator.Length").addPair(new MemberValuePair("max", new ConstantValue(hbmProperty.getLength()))));
                    }
                }
            }
            // Id properties get Id and the generator annotations here, after Column.
            if (hbmProperty.isId()) {
                addGenerator(hbmProperty, attributes);
            }
            // A custom type takes priority. If there is none, the "pg-uuid" type name is used as
            // the Type value.
            String type = hbmProperty.getCustomType();
            if ((type == null) && ("pg-uuid".equals(hbmProperty.getTypeName()))) {
                type = hbmProperty.getTypeName();
            }
            if (type != null) {
                attributes.addAnnotation(new Annotation("org.hibernate.annotations.Type").addPair(new MemberValuePair("type", type)));
            }
            addCommonAnnotations(hbmProperty, attributes, config);
        }

        // java.util.Date and Calendar properties get Temporal from the config: 0 gives DATE, 1
        // gives TIME and 2 gives TIMESTAMP. Any other code still adds Temporal, but with no value
        // set.
        if ("java.util.Date".equals(hbmProperty.getJavaType()) || "java.util.Calendar".equals(hbmProperty.getJavaType())) {
            Annotation temporal = new Annotation("Temporal");
            switch (config.getTemporalType()) {
                case 0:
                    temporal.setValue(new ConstantValue("TemporalType.DATE"));
                    break;
                case 1:
                    temporal.setValue(new ConstantValue("TemporalType.TIME"));
                    break;
                case 2:
                    temporal.setValue(new ConstantValue("TemporalType.TIMESTAMP"));
            }
            attributes.addAnnotation(temporal);
        }
        return attributes;
    }

    /**
     * Builds an element collection: CollectionTable is named after the property's table, gets a
     * schema only when it is non-empty, and gets one JoinColumn per key column.
     */
    public static AnnotationList collectionAnnotations(MappingConfig config, HbmProperty hbmProperty) {
        AnnotationList attributes = new AnnotationList();

        Annotation elementCollection = new Annotation("ElementCollection");
        Annotation collectionTable = new Annotation("CollectionTable");
        collectionTable.addPair(new MemberValuePair("name", new StringValue(hbmProperty.getTableName())));
        String schema = hbmProperty.getSchema();
        if (schema != null && schema.length() > 0) {
            collectionTable.addPair(new MemberValuePair("schema", new StringValue(schema)));
        }
        String[] keyColumnNames = hbmProperty.getKeyColumns();
        AnnotationValueList joinColumnValues = new AnnotationValueList();
        for (int i = 0; i < keyColumnNames.length; i++) {
            Annotation joinColumn = new Annotation("JoinColumn").addPair(new MemberValuePair("name", new StringValue(keyColumnNames[i])));
            joinColumnValues.addValue(joinColumn);
        }
        collectionTable.addPair(new MemberValuePair("joinColumns", joinColumnValues));

        Annotation indexColumn = new Annotation("org.hibernate.annotations.IndexColumn");
        indexColumn.addPair(new MemberValuePair("name", new StringValue(hbmProperty.getIndexColumnName())));
        // The element Column takes its name from the property's first column. Precision and scale,
        // or a positive length, follow the same rules as in columnAnnotations.
        Annotation column = new Annotation("Column").addPair(new MemberValuePair("name", new StringValue(hbmProperty.getColumnName(0)))).addPair(new MemberValuePair("nullable", new ConstantValue(hbmProperty.isNullable())));
        if (hbmProperty.isUnique(0)) {
            column.addPair(new MemberValuePair("unique", new ConstantValue(true)));
        }
        if (hbmProperty.hasPrecision()) {
            column.addPair(new MemberValuePair("precision", new ConstantValue(hbmProperty.getLength()))).addPair(new MemberValuePair("scale", new ConstantValue(hbmProperty.getScale())));
        } else if (hbmProperty.getLength() > 0) {
            column.addPair(new MemberValuePair("length", new ConstantValue(hbmProperty.getLength())));
        }

        // The annotations are added in a fixed order: ElementCollection, CollectionTable,
        // IndexColumn, then Column, with Type and the common annotations after them.
        attributes.addAnnotation(elementCollection);
        attributes.addAnnotation(collectionTable);
        attributes.addAnnotation(indexColumn);
        attributes.addAnnotation(column);
        if (hbmProperty.getCustomType() != null) {
            attributes.addAnnotation(new Annotation("org.hibernate.annotations.Type").addPair(new MemberValuePair("type", hbmProperty.getCustomType())));
        }
        addCommonAnnotations(hbmProperty, attributes, config);

        return attributes;
    }
}
