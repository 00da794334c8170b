/*
 * Declares read access to the prefix, URI and schema location of a namespace declared in an XML
 * model.
 */
package icons;

/**
 * A namespace declared by an element of an XML model: its prefix (null for the default
 * namespace), its URI and the location of its schema (null when none is given).
 */
public interface XmlNamespaceNode extends ModelElement2 {

	String getPrefix();

	String getNamespaceUri();

	String getSchemaLocation();
}
