/*
 * Declares one accessor that yields a node's meta-attributes as an array.
 */
package icons;

/**
 * A mapping node that carries meta-attributes (&lt;meta&gt; entries of a mapping).
 */
public interface MetaAttributes
{
    MetaAttribute[] getAttributes();
}
