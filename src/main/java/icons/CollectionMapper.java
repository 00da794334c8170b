/*
 * Builds the full annotation list for one collection property described by an ArrayModel. The
 * multiplicity picks the role annotation, OneToMany or ManyToMany. The role gets either mappedBy,
 * for an inverse Bag or Set, or join columns or a join table, plus targetEntity. Secondary
 * annotations are gathered in a local list and appended only after the role and its cascade. The
 * final order is role, cascade, join/index/order-by annotations, LazyCollection, BatchSize, Fetch,
 * then meta attributes.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Generates Hibernate collection annotations (role, one-to-many, many-to-many, join
 * columns/join tables, batching, fetch mode and meta-attributes).
 *
 */
 
public class CollectionMapper
{
  public static AnnotationList buildCollectionAnnotations( MappingConfig config, ArrayModel arrayModel, OrmMappingContext context )
  {
    AnnotationList annotations = new AnnotationList();

    String type = arrayModel.getCollectionType();
    List others = new ArrayList();

    // This naming level is passed to NameFormatter for every generated column and table name
    // below.
    int style = config.getNamingLevel();
    String multiplicity = arrayModel.getMultiplicity();

    Annotation role;

    // Only these three multiplicity strings produce OneToMany; any other string, including null,
    // takes the ManyToMany branch.
    if( "1".equals( multiplicity ) || "Unspecified".equals( multiplicity ) || "0..1".equals( multiplicity ) )
    {
      role = new Annotation( "OneToMany" );

      // An inverse Bag or Set only points at the owning side through mappedBy; every other
      // collection gets its own JoinColumns.
      if( isBagOrSetMapping( arrayModel ) )
      {
        // Bag or Set mapping.
        String oppositeName;
        
        // The "ORM_" prefix plus the converted name is applied only when naming style is 0 and the
        // prefix option is on; otherwise the opposite name is used unchanged.
        if( ((config.getNamingStyle() == 0) && config.isOrmPrefixEnabled()) )
          oppositeName = "ORM_" + NameConverter.toOrmName( arrayModel.getOppositeName() );
        else
          oppositeName = arrayModel.getOppositeName();
          
        role.addPair( new MemberValuePair( "mappedBy", new StringValue( oppositeName ) ) );
      }
      else
      {
        // One To Many mapping.
        Annotation joinColumns = new Annotation( "JoinColumns" );
        // One JoinColumn is created per model column, and each carries the same nullable flag
        // taken from the model.
        ArrayValue columnsArrayValue = new ArrayValue();
        int rolesLen = arrayModel.getColumnCount();
        for( int iIndex = 0; iIndex < rolesLen; iIndex++ )
        {
          String columnName = NameFormatter.format( arrayModel.getColumnName( iIndex ), style );
          Annotation column = new Annotation( "JoinColumn" );
          column.addPair( new MemberValuePair( "name", new StringValue( columnName ) ) );
          column.addPair( new MemberValuePair( "nullable", new ConstantValue( arrayModel.isNullable() ) ) );
          columnsArrayValue.addValue( column );
        }
        joinColumns.setValue( columnsArrayValue );
        others.add( joinColumns );
      }

      // Every type other than exactly "Bag" or "Set" is indexed, so it needs either a map key or
      // an index column.
      if( isNotBagOrSet( type ) )
      {
        if( "Map".equals( type ) )
        {
          Annotation value = new Annotation( "Column" );
          value.addPair( new MemberValuePair( "name", new StringValue( arrayModel.getIndexColumnName() ) ) );

          String indexType = arrayModel.getIndexType();
          // An index type of "integer", in any letter case, maps to Integer.class; every other
          // value, including null, maps to String.class.
          String targetElement = "integer".equalsIgnoreCase( indexType ) ? "Integer.class" : "String.class";

          Annotation mapKey = new Annotation( "org.hibernate.annotations.MapKey" );
          mapKey.addPair( new MemberValuePair( "targetElement", new ConstantValue( targetElement ) ) );
          // The Column annotation is nested as the value of the columns member, rendering as
          // columns=@Column(name="...").
          mapKey.addPair( new MemberValuePair( "columns", value ) );
          others.add( mapKey );
        }
        else
        {
          others.add( new Annotation( "org.hibernate.annotations.IndexColumn" ).
            addPair( new MemberValuePair( "name", new StringValue( arrayModel.getIndexColumnName() ) ) ) );
        }
      }

      // Orphan removal is only considered for OneToMany; a null result means the member is left
      // out.
      MemberValuePair orphanRemoval = AnnotationMapper.orphanRemovalAttribute( arrayModel, config.getCascadeMode() );
      if( orphanRemoval != null )
        role.addPair( orphanRemoval );
    }
    else
    {
      role = new Annotation( "ManyToMany" );

      // ManyToMany uses mappedBy only when the model has opposite ends and is an inverse Bag or
      // Set; the opposite property name is resolved through the context.
      if( (arrayModel.getOppositeCount() != 0) && isBagOrSetMapping( arrayModel ) )
      {
        // We must set the "mappedBy" attribute to the name of the opposite role in the opposite class annotation.
        // We have to look for the corresponding property for this role in the opposite entity.
        role.addPair( new MemberValuePair( "mappedBy", new StringValue( context.getOppositeName( arrayModel.getOppositeName() ) ) ) );
      }
      else
      {
        // Generate a JoinTable
        Annotation joinTable = new Annotation( "JoinTable" );
        // Both the join table name and the column names use the same naming level.
        joinTable.addPair( new MemberValuePair( "name", new StringValue( NameFormatter.format( arrayModel.getTableName(), style ) ) ) );

        //
        // First, we add all the columns for this tag.
        //
        ArrayValue aLinkColumnsArray = new ArrayValue();
        int rolesLen = arrayModel.getColumnCount();
        for( int iIndex = 0; iIndex < rolesLen; iIndex++ )
        {
          String columnName = NameFormatter.format( arrayModel.getColumnName( iIndex ), style );
          Annotation aLinkColumn = new Annotation( "JoinColumn" ).
            addPair( new MemberValuePair( "name", new StringValue( columnName ) ) );
          aLinkColumnsArray.addValue( aLinkColumn );
        }
        joinTable.addPair( new MemberValuePair( "joinColumns", aLinkColumnsArray ) );

        //
        // Then, we add all the inverse columns for this tag.
        //
        ArrayValue aUnlinkColumnsArray = new ArrayValue();
        // Inverse columns come from the model's separate inverse column list and are formatted the
        // same way as the forward columns.
        rolesLen = arrayModel.getInverseColumnCount();
        for( int iIndex = 0; iIndex < rolesLen; iIndex++ )
        {
          String columnName = NameFormatter.format( arrayModel.getInverseColumnName( iIndex ), style );
          Annotation aUnlinkColumn = new Annotation( "JoinColumn" ).
            addPair( new MemberValuePair( "name", new StringValue( columnName ) ) );
          aUnlinkColumnsArray.addValue( aUnlinkColumn );
        }

        // Output all of this to the Joined table.
        joinTable.addPair( new MemberValuePair( "inverseJoinColumns", aUnlinkColumnsArray ) );

        // Finally, we have something we can store in our type. We can now store this annotation
        // in our list of annotations for this role.
        others.add( joinTable );
      }
    }

    // targetEntity is added last, so it renders after mappedBy or orphanRemoval. It is a
    // ConstantValue, so a resolved class name Foo renders unquoted as Foo.class.
    role.addPair( new MemberValuePair( "targetEntity", new ConstantValue( ClassNameHelper.resolve( config, arrayModel.getTargetClassName() ) + ".class" ) ) );
    // The role goes into the list first, so it is always the first annotation emitted.
    annotations.addAnnotation( role );

    // The cascade builder is told whether the role is ManyToMany; a null result adds nothing.
    Annotation cascade = AnnotationMapper.cascadeAnnotation( arrayModel, "ManyToMany".equals( role.getName() ), config.getCascadeMode() );
    if( cascade != null )
      annotations.addAnnotation( cascade );

    //
    // Add the order-by section to the table metadata
    //
    if( arrayModel.getOrderByCount() > 0 )
    {
      // Order-by columns are joined with ", ", e.g. a, b and c give "a, b, c". This renders as
      // @OrderBy(value="a, b, c"), because the pair has a name.
      String orderBy = arrayModel.getOrderByColumn( 0 );
      for( int i = 1; i < arrayModel.getOrderByCount(); i++ )
      {
        StringBuffer buf = new StringBuffer();
        buf.append( ", " ).append( arrayModel.getOrderByColumn( i ) );
        orderBy += buf.toString();
      }

      others.add( new Annotation( "OrderBy" ).addPair( new MemberValuePair( "value", orderBy ) ) );
    }

    // The secondary annotations are added only now, so they follow the role and the cascade;
    // addAnnotation merges any with a name already present.
    int max = others.size();
    for( int iIndex = 0; iIndex < max; iIndex++ )
      annotations.addAnnotation( (Annotation)others.get( iIndex ) );

    // Array collections get no LazyCollection annotation at all.
    if( !"Array".equals( type ) )
    {
    	String lazyMode;
    	
        // A lazy target entity forces FALSE. Otherwise lazy mode 1 gives TRUE, 2 gives EXTRA and
        // any other value gives FALSE.
        if( arrayModel.getTargetEntity().isLazy() )
        	lazyMode = "org.hibernate.annotations.LazyCollectionOption.FALSE";
        else{
        	switch( arrayModel.getLazyMode() )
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
        }
	     // LazyCollection takes a single bare value, so it renders as
	     // @org.hibernate.annotations.LazyCollection(org.hibernate.annotations.LazyCollectionOption.FALSE).
	     annotations.addAnnotation( 
	    		 new Annotation(
	    			"org.hibernate.annotations.LazyCollection"
	    		 ).setValue( 
	    			 new ConstantValue(lazyMode) 
	    		 ) );
    }
	if( arrayModel.getBatchSize() != null )
	{
		Annotation batchSizeAnnotation = new Annotation( "org.hibernate.annotations.BatchSize" );
		// The batch size is emitted as an unquoted integer, e.g.
		// @org.hibernate.annotations.BatchSize(size=10).
		batchSizeAnnotation.addPair( new MemberValuePair( "size", new ConstantValue( arrayModel.getBatchSize().intValue() ) ) );
		annotations.addAnnotation( batchSizeAnnotation );
	}
    if( arrayModel.getFetchMode() != null )
    {
      Annotation fetchAnnotation = new Annotation( "org.hibernate.annotations.Fetch" );
      // The fetch mode text is upper-cased onto the enum path, e.g. "join" gives
      // org.hibernate.annotations.FetchMode.JOIN.
      fetchAnnotation.setValue( new ConstantValue( "org.hibernate.annotations.FetchMode." + arrayModel.getFetchMode().toUpperCase() ) );
      annotations.addAnnotation( fetchAnnotation );
    }
    
    // Meta attributes are appended after every mapping annotation.
    AnnotationMapper.addMetaAttributes( arrayModel, annotations );
    return annotations;
  }
  
  /**
   * This delegates to isBagOrSetCollection using the model's inverse flag and collection type.
   */
  public static boolean isBagOrSetMapping( ArrayModel arrayModel )
  {
      return isBagOrSetCollection( arrayModel.isInverse(),arrayModel.getCollectionType() );
  }
  public static boolean isBagOrSetCollection( boolean inverse, String name )
  {
	  // The match is true only for an inverse collection whose type is exactly "Bag" or "Set",
	  // case-sensitive; a null type gives false.
	  return inverse && ("Bag".equals( name ) || "Set".equals( name ));
  }

public static boolean isNotBagOrSet( String type )
  {
    // Unlike isBagOrSetCollection, this ignores the inverse flag and only checks the type string,
    // case-sensitively.
    return !type.equals( "Bag" ) && !type.equals( "Set" );
  }
}
