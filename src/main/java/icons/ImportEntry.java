/*
 * Pairs an element read during import with the XML node it came from.
 */
package icons;

/**
 * One element read by a model import: the XML node it was read from and the model element made
 * from it (null until it is made).
 */
public interface ImportEntry {

	XmlElement getNode();

	ModelElement2 getElement();
}
