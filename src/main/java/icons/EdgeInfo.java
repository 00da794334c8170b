package icons;

/** Where a master or page shape keeps its drawing: the entry holding its Shape elements. */
public interface EdgeInfo {

	/** The Shapes element of the master (or shape), or null when it has none. */
	XmlElement getShapeEntry(XmlElement shape);
}
