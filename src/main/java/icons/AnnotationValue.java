package icons;

/**
 * Represents a Java Annotation value.
 *
 */

public interface AnnotationValue
{
  /**
   * Returns the Java source text of this value as written inside an annotation.
   */
  public String toSource();
}
