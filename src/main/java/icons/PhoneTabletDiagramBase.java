/*
 * Passes the diagram type, element types and restrict flag unchanged to AndroidDiagramBase and
 * adds no behaviour of its own.
 */
package icons;

/**
 * Base of the Android device wireframes (phone and tablet): images dropped on them become
 * Android image elements rather than web images.
 */
public abstract class PhoneTabletDiagramBase extends AndroidDiagramBase {

	protected PhoneTabletDiagramBase(String diagramType, String[] elementTypes, boolean restrict) {
		super(diagramType, elementTypes, restrict);
	}
}
