package icons;

/**
 * Makes the nodes of a model read from XML and finds and fills its elements (ModelFactoryImpl).
 */
public interface ModelFactory2 {
	/** A new node for the element of the id. */
	Node3 createNode(String id);

	/** Gives the element the details read for it, under the name. */
	void setDetails(Element4 node, XmlElement details, String name);

	/** The element of the id among the children of the parent, or null. */
	Element4 findElement(XmlElement parent, String id);
}
