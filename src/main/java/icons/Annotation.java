/*
 * Models one Java annotation as a name, an optional bare value and an ordered list of member/value
 * pairs, and turns it back into source text. setValue and addPair return the same object so calls
 * can be chained, and addPair ignores null pairs. toSource writes "@" plus the name. A
 * parenthesised list follows only when a value or at least one pair exists: the bare value comes
 * first, then each pair, separated by ", ".
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Annotation implements AnnotationValue
{
  
  private String name;
  /**
   * Raw list of MemberValuePair entries kept in insertion order; getPair casts each element back,
   * so nothing else may be stored here.
   */
  private List pairs = new ArrayList();
  
  public AnnotationValue getValue()
  {
    return value;
  }
  
  public Annotation setValue( AnnotationValue value )
  {
    this.value = value;
    return this;
  }
  
  private AnnotationValue value;
  
  public String getName()
  {
    return name;
  }

  public void setName( String name )
  {
    this.name = name;
  }
  
  public Annotation()
  {
  }
  
  public Annotation( String name )
  {
    this.name = name;
  }

  public MemberValuePair[] getPairs()
  {
    return (MemberValuePair[])pairs.toArray( new MemberValuePair[pairs.size()] );
  }

  public int pairCount()
  {
    return pairs.size();
  }

  public MemberValuePair getPair(int i)
  {
    return (MemberValuePair)pairs.get( i );
  }

  public Iterator pairIterator()
  {
    return pairs.iterator();
  }

  public Annotation addPair(MemberValuePair pair)
  {
    if( pair != null )
      pairs.add( pair );
    
    return this;
  }

  public String toSource()
  {
    int count = pairCount();
    StringBuffer sbuffer = new StringBuffer(20);
    sbuffer.append( '@' ).append( getName() );
    // With no value and no pairs the parentheses are left out entirely, e.g. new
    // Annotation("Entity") renders as @Entity.
    if( (getValue() != null) || (count > 0) )
    {
      sbuffer.append( '(' );
      // skipNext only suppresses the ", " before the first pair; writing the bare value clears it
      // so the first pair then gets a separator.
      boolean skipNext = true;

      if( getValue() != null )
      {
        skipNext = false;
        // Java accepts the unnamed form only when it is the sole member, so with pairs present the
        // value is written as value=..., e.g. @N(value=X, mappedBy="y").
        if( count > 0 )
          sbuffer.append( "value=" );  // Using Name of value() Member of Annotation
        sbuffer.append( getValue().toSource() );
      }

      for( int iIndex = 0; iIndex < count; iIndex++ )
      {
        if( skipNext )
        {
          skipNext = false;
        }
        else
        {
          sbuffer.append( ", " );
        }

        // Append the value as well, if it exists.
        MemberValuePair tagValue = getPair( iIndex );
        String tagStrValue = tagValue.getName();
        // A pair with a null or empty name prints only its value, e.g. ("", "a") gives "a", while
        // ("name", "a") gives name="a".
        if( (tagStrValue != null) && (tagStrValue.length() != 0) )
        {
          sbuffer.append( tagStrValue );
          sbuffer.append( "=" );
          sbuffer.append( tagValue.getValue().toSource() );
        }
        else
        {
          sbuffer.append( tagValue.getValue().toSource() );
        }
      }
      sbuffer.append( ')' );
    }
    return sbuffer.toString();
  }

}
