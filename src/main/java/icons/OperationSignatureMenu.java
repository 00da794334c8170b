/*
 * A presentation options menu that adds nothing beyond its constructor.
 */
package icons;

public class OperationSignatureMenu extends PresentationOptionsMenu {

	public OperationSignatureMenu(DiagramElement3 rootModelElements,
			MenuOwner module) {
		super(rootModelElements, module);
	}
}
