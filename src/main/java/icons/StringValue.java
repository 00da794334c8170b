/*
 * Annotation value rendered as a double-quoted literal, with the text placed between quotes as is,
 * e.g. abc renders as "abc".
 */
package icons;

/**
 * Represents a Java Annotation String value.
 *
 */

public class StringValue implements AnnotationValue
{
  private String text;
  public StringValue()
  {
  }
  public StringValue( String text )
  {
    this.text = text;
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
    return new StringBuffer().append( '"' ).append( text ).append( '"' ).toString();
  }
}
