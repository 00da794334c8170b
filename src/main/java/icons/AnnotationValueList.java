package icons;

/**
 * A list of annotation values written as an array value, e.g. the JoinColumn entries of
 * JoinColumns.
 */
public class AnnotationValueList extends ArrayValue
{
}
