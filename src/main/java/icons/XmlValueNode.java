/*
 * Declares the value read from a value-holding element of an XML model.
 */
package icons;

/** An element of an XML model that holds a value (written as its "value" attribute). */
public interface XmlValueNode extends ModelElement2 {

	String getValue();
}
