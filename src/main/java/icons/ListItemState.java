/*
 * Passes model element, factory and parent node to ComponentNode unchanged and adds no state.
 */
package icons;

/** An item of a wireframe list (see ListComponent). */
public class ListItemState extends ComponentNode {
	public ListItemState(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
		super(modelElement, factory, parent);
	}
}
