/*
 * Declares how a database-model writer writes one contained element under a parent node, resolving
 * ids through an IdResolver.
 */
package icons;

/**
 * A writer of the database model export that can write a contained element in full (see
 * {@link XmiWriterUtil#writeReferences}).
 */
public interface ElementWriterSupport {
	XmlElement writeChild(ModelElement2 child, XmlElement parent, IdResolver idResolver);
}
