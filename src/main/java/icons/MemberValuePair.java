/*
 * One annotation member as a name and a value. The String constructor wraps the text in a
 * StringValue so it renders quoted. A null or empty name makes Annotation.toSource print only the
 * value, without "name=".
 */
package icons;

/**
 * Represents a Java Annotation name/value pair.
 *
 */

public class MemberValuePair
{
  
  private String name;
  private AnnotationValue value;
  public MemberValuePair()
  {
  }
  
  public MemberValuePair( String name, String value )
  {
    this( name, new StringValue( value ) );
  }
  
  public MemberValuePair( String name, AnnotationValue value )
  {
    this.name = name;
    this.value = value;
  }
  
  public String getName()
  {
    return name;
  }
  
  public void setName( String name )
  {
    this.name = name;
  }
  
  public AnnotationValue getValue()
  {
    return value;
  }
  
  public void setValue( AnnotationValue value )
  {
    this.value = value;
  }

}
