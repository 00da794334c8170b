/*
 * Wraps a menu row element in the component tree; getModelElement narrows its type and throws
 * ClassCastException when the element is not a MenuItemModel.
 */
package icons;

/** A row of a desktop wireframe menu (see DesktopMenu). */
public class MenuItemState extends ComponentNode {
	public MenuItemState(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
		super(modelElement, factory, parent);
	}

	/** The row's model element, a MenuItemModel. */
	@Override
	public MenuItemModel getModelElement() {
		return (MenuItemModel) super.getModelElement();
	}
}
