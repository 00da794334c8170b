/*
 * A ClassFigure whose only addition is the type name StructuredActivityRegion, passed to its
 * constructor.
 */
package icons;

/**
 * The structured activity region shape (type "StructuredActivityRegion"): a region of a
 * structured activity node.
 */
public class StructuredActivityRegionShape extends ClassFigure {
	public StructuredActivityRegionShape() {
		super("StructuredActivityRegion");
	}
}
