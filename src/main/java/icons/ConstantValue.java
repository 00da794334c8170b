/*
 * Annotation value whose text is emitted verbatim without quotes, used for class literals, enum
 * constants and numbers. The boolean, long and double constructors convert through string
 * concatenation, e.g. true becomes "true" and 5 becomes "5".
 */
package icons;

/**
 * Represents a Java Annotation constant value.
 *
 */

public class ConstantValue implements AnnotationValue
{
  private String text;
  public ConstantValue()
  {
  }
  public ConstantValue( String text )
  {
    this.text = text;
  }
  public ConstantValue( boolean value )
  {
    this( value + "" );
  }
  public ConstantValue( long value )
  {
    this( value + "" );
  }
  public ConstantValue( double value )
  {
    this( value + "" );
  }
  public String getText()
  {
    return text;
  }
  public void setText( String text )
  {
    this.text = text;
  }
  public String toSource()
  {
    return text;
  }
}
