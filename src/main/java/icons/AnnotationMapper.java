package icons;

/**
 * Convert Hibernate model annotations to Java object annotations.
 */
public class AnnotationMapper
{
    /** pre-built annotation - Transient */
    public static final Annotation transientAnnotation;

    /** Lock strategy for determining cascade settings */
    private static LockStrategy lockStrategy;

    /** pre-built default annotation list */
    public static final AnnotationList defaultAnnotations;

    /**
     * defaultAnnotations is one shared instance that is returned for every node with no specific
     * mapping. A caller that adds to it changes the result for all such nodes.
     */
    static
    {
        // default list
        defaultAnnotations = new AnnotationList();

        // create transient annotation
        transientAnnotation = new Annotation("Transient");
        defaultAnnotations.addAnnotation(transientAnnotation);
    }

    /**
     * Get corresponding annotations for the specified node. This provides all
     * of the JPA annotations for the specified model source element.
     * 
     * @param config
     *            the runtime configuration
     * @param node
     *            the hibernate model source element
     * @param context
     *            the overall mapping context
     * @return list of annotations for the specified element; one or more
     *         annotation items defining behavior for the java object
     */
    public static AnnotationList annotationsFor(MappingConfig config,
            HbmNode node, OrmMappingContext context)
    {
        // entity class
        if (node instanceof EntityModel)
        {
            // Branches are tested in order and the first matching type wins, so a node that is an
            // instance of several of these types gets the earlier branch.
            EntityModel entity = (EntityModel) node;

            // get the entity annotations
            AnnotationList annotations = null;

            // find the object type
            if (entity.getSuperclass() == null && !entity.isMappedSuperclass())
            {
                // no super class
                annotations = EntityAnnotations.entityAnnotations(config,
                        entity);
            }
            else
            {
                // has super class
                annotations = EntityAnnotations.mappedSuperclassAnnotations(
                        config, entity);
            }

            // suppress Java 1.5 warnings
            if (config.isJava5())
            {
                // This is appended after the annotations produced by EntityAnnotations and yields
                // @SuppressWarnings({"all","unchecked"}).
                Annotation a = new Annotation("SuppressWarnings");
                ArrayValue av = new ArrayValue();
                av.addValue(new StringValue("all"));
                av.addValue(new StringValue("unchecked"));
                a.setValue(av);
                annotations.addAnnotation(a);
            }

            // return the result
            return annotations;
        }

        // foreign key class
        else if (node instanceof ForeignKeyModel)
        {
            ForeignKeyModel foreignKey = (ForeignKeyModel) node;
            EntityModel targetEntity = foreignKey.getTargetEntity();
            // A foreign key class takes the entity annotations of the entity it targets, not
            // annotations of its own.
            return EntityAnnotations.entityAnnotations(config, targetEntity);
        }

        // component class
        else if (node instanceof HbmComponent)
        {
            return EntityAnnotations
                    .embeddableAnnotations(config, (HbmComponent) node);
        }

        // array type
        else if (node instanceof ArrayModel)
        {
            return CollectionMapper.buildCollectionAnnotations(config,
                    (ArrayModel) node, context);
        }

        // properties
        else if (node instanceof HbmProperty)
        {
            HbmProperty property = (HbmProperty) node;
            if (property.isAssociation())
            {
                return PropertyAnnotations.associationAnnotations(config,
                        property);
            }
            else if (property.isCollection())
            {
                return PropertyAnnotations
                        .collectionAnnotations(config, property);
            }
            else
            {
                return PropertyAnnotations.columnAnnotations(config, property);
            }
        }

        // embeddable
        else if (node instanceof ClassModel)
        {
            // reference the class model
            ClassModel embeddable = (ClassModel) node;

            // embeddable annotation
            AnnotationList annotations = new AnnotationList();
            annotations.addAnnotation(new Annotation("Embeddable"));

            // look for a table name
            String tableName = embeddable.getTable();
            // The Table annotation is emitted only when a table name exists. Schema is added only
            // inside it, so a schema without a table name produces nothing.
            if (tableName != null)
            {
                Annotation tableAnnotation = new Annotation("Table");
                tableAnnotation.addPair(new MemberValuePair("name",
                        new StringValue(tableName)));
                if (embeddable.getSchema() != null)
                {
                    tableAnnotation.addPair(new MemberValuePair("schema",
                            new StringValue(embeddable.getSchema())));
                }
                annotations.addAnnotation(tableAnnotation);
            }

            // success
            return annotations;
        }

        // embedded component - if a component is embedded, then the component
        // is part of an entity and is marked with an @Embedded annotation
        else if (node instanceof EmbeddedModel)
        {
            // initialize result
            AnnotationList annotations = new AnnotationList();

            // embedded annotation
            annotations.addAnnotation(new Annotation("Embedded"));

            // generate Attribute Override annotations
            // TODO: match this with the actual override property names.
            Annotation overrideAnnotation = new Annotation(
                    "AttributeOverrides");
            // The pair is given no name. Its array value av is filled in by the loop below, and
            // AttributeOverrides is emitted even when that array stays empty.
            MemberValuePair pair = new MemberValuePair();
            ArrayValue av = new ArrayValue();
            pair.setValue(av);
            overrideAnnotation.addPair(pair);
            annotations.addAnnotation(overrideAnnotation);

            // add override pairs
            ArrayValue av2 = null;
            HbmNode kids[] = ((EmbeddedModel) node).getChildren();
            if (kids != null)
            {
                for (HbmNode kid : kids)
                {
                    if (kid instanceof HbmProperty)
                    {
                        HbmProperty child = (HbmProperty) kid;

                        // find column annotation in the list to copy
                        AnnotationList propAnnotations = annotationsFor(config,
                                child, context);
                        Annotation columnAnnotation = propAnnotations
                                .findAnnotation("Column");

                        // if there's a column annotation, generate ao
                        if (columnAnnotation != null)
                        {
                            // create the attribute override
                            Annotation ao = new Annotation("AttributeOverride");
                            ao.addPair(new MemberValuePair("name", child
                                    .getPropertyName()));
                            ao.addPair(new MemberValuePair("column",
                                    columnAnnotation));
                            av.addValue(ao);
                        }
                        else
                        {
                            // find joincolumn annotation
                            columnAnnotation = propAnnotations
                                    .findAnnotation("JoinColumns");

                            // if found, generate override
                            if (columnAnnotation != null)
                            {
                                // AssociationOverrides is created only on the first association
                                // found. Unlike AttributeOverrides, it is therefore absent when no
                                // child has JoinColumns.
                                if (av2 == null)
                                {
                                    Annotation assocOv = new Annotation(
                                            "AssociationOverrides");
                                    MemberValuePair pair2 = new MemberValuePair();
                                    av2 = new ArrayValue();
                                    pair2.setValue(av2);
                                    assocOv.addPair(pair2);
                                    annotations.addAnnotation(assocOv);
                                }

                                // create the association override
                                Annotation ao = new Annotation(
                                        "AssociationOverride");
                                ao.addPair(new MemberValuePair("name", child
                                        .getPropertyName()));
                                // The JoinColumns annotation's value, not the annotation itself,
                                // becomes the joinColumns member.
                                ao.addPair(new MemberValuePair("joinColumns",
                                        columnAnnotation.getValue()));
                                av2.addValue(ao);
                            }
                        }
                    }
                }
            }

            // return the result
            return annotations;
        }

        // collection
        else if (node instanceof CollectionModel)
        {
            AnnotationList annotations = new AnnotationList();

            // element collection
            Annotation a = new Annotation("ElementCollection");

            // target class
            CollectionModel model = (CollectionModel) node;
            ClassModel targetClass = model.getTargetClass();
            // The qualified name is built before it is resolved. For example, package "com.x" and
            // class "Foo" give "com.x.Foo", and a null package gives just "Foo". The target class
            // must be non-null.
            String targetClassName = "";
            if (targetClass.getPackageName() != null)
            {
                targetClassName = targetClass.getPackageName() + '.';
            }
            targetClassName += targetClass.getClassName();
            targetClassName = ClassNameHelper.resolveClassName(config,
                    targetClassName);
            a.addPair(new MemberValuePair("targetClass", new ConstantValue(
                    targetClassName + ".class")));
            annotations.addAnnotation(a);

            // collection table
            a = new Annotation("CollectionTable");
            a.addPair(new MemberValuePair("name", model.getTableName()));

            // key elements
            ArrayValue elements = new ArrayValue();
            for (String keyColumn : model.getKeyColumns())
            {
                Annotation join = new Annotation("JoinColumn");
                // Each key column is quoted against the configured default schema and becomes one
                // JoinColumn carrying the collection's nullable flag.
                join.addPair(new MemberValuePair("name", new StringValue(
                        IdentifierQuoter.quote(keyColumn, config
                                .getDefaultSchema()))));
                join
                        .addPair(new MemberValuePair("nullable",
                                new ConstantValue(model.isNullable())));
                elements.addValue(join);
            }
            a.addPair(new MemberValuePair("joinColumns", elements));
            annotations.addAnnotation(a);

            // index column
            if (CollectionMapper.isNotBagOrSet(model.getCollectionType()))
            {
                Annotation indexColumn = new Annotation(
                        "org.hibernate.annotations.IndexColumn");
                indexColumn.addPair(new MemberValuePair("name", new StringValue(
                        model.getIndexColumn())));
                annotations.addAnnotation(indexColumn);
            }

            // collection-type attribute
            if (!("Array".equals(model.getCollectionType())))
            {
                // Lazy collection
                String lazyMode;
                switch (model.getLazyMode())
                {
                case 1:
                    lazyMode = "org.hibernate.annotations.LazyCollectionOption.TRUE";
                    break;

                case 2:
                    lazyMode = "org.hibernate.annotations.LazyCollectionOption.EXTRA";
                    break;

                default:
                    lazyMode = "org.hibernate.annotations.LazyCollectionOption.FALSE";
                    break;
                }

                Annotation lazyCollAnnotation = new Annotation(
                        "org.hibernate.annotations.LazyCollection");
                ConstantValue lazyCollValue = new ConstantValue(lazyMode);
                lazyCollAnnotation.setValue(lazyCollValue);
                annotations.addAnnotation(lazyCollAnnotation);
            }

            // success
            return annotations;
        }

        // for all others, defaults are:
        return defaultAnnotations;
    }

    /**
     * Obtain lock strategy. Uses Lazy Initialization.
     * 
     * @return the lock strategy
     */
    public static LockStrategy getLockStrategy()
    {
        // The first call creates a DefaultLockStrategy, and later calls return that same instance.
        if (AnnotationMapper.lockStrategy == null)
        {
            AnnotationMapper.lockStrategy = new DefaultLockStrategy();
        }
        return AnnotationMapper.lockStrategy;
    }

    /**
     * Get a list of cascade values
     * 
     * @param resource
     *            the model element for which cascade value is desired
     * @return array of cascade values that need to be built into the annotation.
     */
    public static String[] cascadeValues(MemberModel resource)
    {
        String cascade;
        // A property with more than one cascade token takes its explicit lock value, or "lock" if
        // the strategy is lockable. Otherwise it returns null, and callers then receive no array.
        if (resource instanceof HbmProperty
                && StringUtils2.countTokens(((HbmProperty) resource)
                        .getCascade()) > 1)
        {
            // get cascade
            HbmProperty property = (HbmProperty) resource;
            if (property.getLockValue() != null)
            {
                cascade = property.getLockValue();
            }
            else
            {
                if (getLockStrategy().isLockable())
                {
                    // determine cascade style for associations
                    cascade = "lock";
                }
                else
                {
                    // Not lockable - use null as default
                    return null;
                }
            }
        }
        else
        {
            cascade = CascadeResolver.resolve(resource,
                    AnnotationMapper.getLockStrategy());
        }
        // The string is split on commas only, so "save-update,lock" gives {"save-update", "lock"}.
        // Spaces around a token are kept and would stop it matching below.
        return cascade.split(",");
    }

    /**
     * generate orphanRemoval=true annotation attribute
     * 
     * @param resource
     *            model element
     * @param javaVer
     *            version level; orphan removal is only generated from 2 up
     * @return name-value pair indicating that this is an orphan removal
     *         relationship
     */
    public static MemberValuePair orphanRemovalAttribute(MemberModel resource, int javaVer)
    {
        // only for version level 2 and above
        if (javaVer >= 2)
        {
            // loop through and look for marker
            String[] types = cascadeValues(resource);
            // Either orphan marker anywhere in the list is enough, and the pair is returned on the
            // first match.
            for (int i = 0; types != null && i < types.length; i++)
            {
                if ("all-delete-orphan".equals(types[i])
                        || "delete-orphan".equals(types[i]))
                {
                    return new MemberValuePair("orphanRemoval",
                            new ConstantValue(true));
                }
            }
        }
        return null; // no marker found
    }

    /**
     * generate proprietary cascade annotation
     * 
     * @param resource
     *            model element
     * @param inverseJoin
     *            whether there's a direct join from local to remote side
     * @param javaVer
     *            version level; at 1, orphan deletion is always included
     * @return cascade strategy annotation
     */
    public static Annotation cascadeAnnotation(MemberModel resource,
            boolean inverseJoin, int javaVer)
    {
        // initialize result
        Annotation a = new Annotation("org.hibernate.annotations.Cascade");

        // build value string
        String[] types = cascadeValues(resource);
        StringBuffer buf = new StringBuffer();
        for (int i = 0; types != null && i < types.length; i++)
        {
            // get type string; null if unsupported
            String type = null;
            if ("all-delete-orphan".equals(types[i]))
            {
                // DELETE_ORPHAN is kept only for inverse joins or level 1. At level 2 and up,
                // orphanRemovalAttribute expresses that case instead, so only ALL remains here.
                if (inverseJoin || javaVer == 1)
                {
                    type = "org.hibernate.annotations.CascadeType.ALL, org.hibernate.annotations.CascadeType.DELETE_ORPHAN";
                }
                else
                {
                    type = "org.hibernate.annotations.CascadeType.ALL";
                }
            }
            else if ("all".equals(types[i]))
            {
                type = "org.hibernate.annotations.CascadeType.ALL";
            }
            else if ("save-update".equals(types[i]))
            {
                type = "org.hibernate.annotations.CascadeType.SAVE_UPDATE";
            }
            else if ("lock".equals(types[i]))
            {
                type = "org.hibernate.annotations.CascadeType.LOCK";
            }
            else if ("delete-orphan".equals(types[i]))
            {
                if (inverseJoin || javaVer == 1)
                {
                    type = "org.hibernate.annotations.CascadeType.DELETE_ORPHAN";
                }
                else
                {
                    // An empty string drops the token; the length check below skips it just like
                    // an unrecognised token, which stays null.
                    type = "";
                }
            }
            else if ("delete".equals(types[i]))
            {
                type = "org.hibernate.annotations.CascadeType.DELETE";
            }

            // JPA values
            else if ("persist".equals(types[i]))
            {
                type = "org.hibernate.annotations.CascadeType.PERSIST";
            }
            else if ("merge".equals(types[i]))
            {
                type = "org.hibernate.annotations.CascadeType.MERGE";
            }
            else if ("refresh".equals(types[i]))
            {
                type = "org.hibernate.annotations.CascadeType.REFRESH";
            }
            else if ("remove".equals(types[i]))
            {
                type = "org.hibernate.annotations.CascadeType.REMOVE";
            }
            else if ("evict".equals(types[i]))
            {
                type = "org.hibernate.annotations.CascadeType.EVICT";
            }
            else if ("detach".equals(types[i]))
            {
                type = "org.hibernate.annotations.CascadeType.DETACH";
            }
            else if ("replicate".equals(types[i]))
            {
                type = "org.hibernate.annotations.CascadeType.REPLICATE";
            }

            // add to the list of types
            if (type != null && type.length() > 0)
            {
                if (buf.length() > 0)
                    buf.append(", ");
                buf.append(type);
            }
        }

        // return the annotation
        if (buf.toString().length() > 0)
        {
            // Entries are comma-joined inside braces. For example, ["save-update","lock"] gives
            // {…SAVE_UPDATE, …LOCK}. If no token matched, null is returned instead of an empty
            // annotation.
            a.setValue(new ConstantValue("{" + buf.toString() + "}"));
            return a;
        }
        else
        {
            return null;
        }
    }

    /**
     * Add meta-attributes into the specified annotations list.
     * 
     * @param metaAttributes
     *            the source meta attribute container
     * @param list
     *            the target annotation list
     */
    public static void addMetaAttributes(MetaAttributes metaAttributes,
            AnnotationList list)
    {
        // loop through attributes
        MetaAttribute[] attrs = metaAttributes.getAttributes();
        // Each meta-attribute becomes an annotation named after the attribute. Each of its values
        // becomes a member pair whose value is written as a constant, unquoted.
        for (int i = 0; i < attrs.length; i++)
        {
            // meta-attribute name
            Annotation a = new Annotation(attrs[i].getName());

            // meta-attribute values
            MetaValue[] values = attrs[i].getValues();
            for (int j = 0; j < values.length; j++)
            {
                // meta-attribute value
                MemberValuePair pair = new MemberValuePair(values[j].getName(),
                        new ConstantValue(values[j].getValue()));
                a.addPair(pair);
            }

            // add annotation into results
            list.addAnnotation(a);
        }
    }

    /**
     * Get common annotations for all model elements: the
     * @SuppressWarnings("all","unchecked") entry (applied to entities) and,
     * when enabled, the meta-attributes.
     * 
     * @param config
     *            the mapping configuration, used to determine Java version
     * @param node
     *            the hibernate model object to be mapped
     */
    public static AnnotationList baseAnnotations(MappingConfig config,
            HbmNode node)
    {
        // initialize result
        AnnotationList annotations = new AnnotationList();

        // suppress warnings on Entity classes
        if ((node instanceof EntityModel) && config.isJava5())
        {
            // SuppressWarnings is applied only to entities, and only when Java 5 output is
            // configured.
            Annotation a = new Annotation("SuppressWarnings");
            ArrayValue av = new ArrayValue();
            av.addValue(new StringValue("all"));
            av.addValue(new StringValue("unchecked"));
            a.setValue(av);
            annotations.addAnnotation(a);
        }

        // metaattributes
        if (config.isMetaAttributesEnabled() && node instanceof MetaAttributes)
        {
            // Meta-attributes are added only when enabled in the configuration and when the node
            // itself carries them.
            addMetaAttributes((MetaAttributes) node, annotations);
        }

        // return the result
        return annotations;
    }

    /**
     * The JPA cascade member of a to-one association: the cascade styles JPA can express (all,
     * persist, merge, remove/delete, refresh; detach from version level 2 up), or null when none.
     */
    public static MemberValuePair propertyAttribute(HbmProperty property, int javaVer)
    {
        String[] types = cascadeValues(property);
        if (types == null)
        {
            return null;
        }
        ArrayValue av = new ArrayValue();
        java.util.Set<String> added = new java.util.HashSet<String>();
        for (int i = 0; i < types.length; i++)
        {
            String type = null;
            if ("all".equals(types[i]) || "all-delete-orphan".equals(types[i]))
                type = "CascadeType.ALL";
            else if ("persist".equals(types[i]))
                type = "CascadeType.PERSIST";
            else if ("merge".equals(types[i]))
                type = "CascadeType.MERGE";
            else if ("remove".equals(types[i]) || "delete".equals(types[i]))
                type = "CascadeType.REMOVE";
            else if ("refresh".equals(types[i]))
                type = "CascadeType.REFRESH";
            else if ("detach".equals(types[i]) && javaVer >= 2)
                type = "CascadeType.DETACH";
            if (type != null && added.add(type))
            {
                av.addValue(new ConstantValue(type));
            }
        }
        return av.size() == 0 ? null : new MemberValuePair("cascade", av);
    }

    /**
     * The Hibernate cascade annotation of a to-one association. Only a many-to-one gets it: a
     * one-to-one carries its cascade in the member from propertyAttribute.
     */
    public static Annotation propertyAnnotation(HbmProperty property,
            boolean manyToOne, int javaVer)
    {
        if (!manyToOne || cascadeValues(property) == null)
        {
            return null;
        }
        return cascadeAnnotation(property, false, javaVer);
    }

    /** Adds the annotations the user attached to the entity in the model. */
    public static void addEntityAnnotations(EntityModel entity, AnnotationList list)
    {
        addUserAnnotations(entity, list);
    }

    /** Adds the annotations the user attached to the property in the model. */
    public static void addPropertyAnnotations(HbmProperty property, AnnotationList list)
    {
        addUserAnnotations(property, list);
    }

    /** Adds the annotations the user attached to the component property in the model. */
    public static void addComponentAnnotations(HbmComponentProperty property, AnnotationList list)
    {
        addUserAnnotations(property, list);
    }

    private static void addUserAnnotations(HbmNode node, AnnotationList list)
    {
        Annotation[] annotations = node.getAnnotations().getAnnotationArray();
        for (int i = 0; i < annotations.length; i++)
        {
            list.addAnnotation(annotations[i]);
        }
    }
}
