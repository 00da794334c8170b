/*
 * One method: given an XML element and its parent model element, it returns a Builder.
 */
package icons;

/**
 * Makes the builder for an element of an imported XML file.
 */
public interface Factory {

	Builder createElement(XmlElement xml, ModelElement2 parent);
}
