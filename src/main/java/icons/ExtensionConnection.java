/*
 * Derives the link kind from the shape type string passed to the superclass: only exactly "Extend"
 * yields EXTEND, and any other string, including "Include", null or a different case, yields
 * INCLUDE.
 */
package icons;

/**
 * The connector view of an include or extend link between two use cases.
 */
public class ExtensionConnection extends AssociationConnection {
	public static final int INCLUDE = 0;
	public static final int EXTEND = 1;

	/** @param shapeType "Include" or "Extend" */
	public ExtensionConnection(String shapeType) {
		super(shapeType);
	}

	/** {@link #EXTEND} for an extend link, else {@link #INCLUDE}. */
	public int getLinkKind() {
		return "Extend".equals(getShapeType()) ? EXTEND : INCLUDE;
	}
}
