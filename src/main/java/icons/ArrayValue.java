/*
 * Holds an ordered list of annotation values and renders them as a braced array initializer, e.g.
 * two strings a and b give { "a", "b" } and an empty list gives "{  }".
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Represents a Java Annotation array value.
 */

public class ArrayValue implements AnnotationValue
{
  private List values = new ArrayList();

  public AnnotationValue[] getValues()
  {
    return (AnnotationValue[])values.toArray( new AnnotationValue[values.size()] );
  }

  public int size()
  {
    return values.size();
  }

  public AnnotationValue getValue( int i )
  {
    return (AnnotationValue)values.get( i );
  }

  public Iterator valueIterator()
  {
    return values.iterator();
  }

  public ArrayValue addValue( AnnotationValue value )
  {
    values.add( value );
    return this;
  }

  public String toSource()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append( "{ " );
    int count = size();
    for( int i = 0; i < count; i++ )
    {
      if( i != 0 )
        buffer.append( ", " );
      buffer.append( getValue(i).toSource() );
    }
    buffer.append( " }" );
    return buffer.toString();
  }

}
