/*
 * Passes the Package Diagram names and the Package, Model and Note types to DiagramGestureSet.
 */
package icons;

/** The mouse gestures of the Package Diagram. */
public class PackageGestureSet extends DiagramGestureSet {
	public PackageGestureSet() {
		super("Package Diagram", "PackageDiagram", "Package", "Model", "Note");
	}
}
