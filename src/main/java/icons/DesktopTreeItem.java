/*
 * Tree row node that narrows getModelElement to TreeItemModel with a cast. The cast throws
 * ClassCastException if the node was built on another element type.
 */
package icons;

/** A row of a desktop wireframe tree (see DesktopTree); its model element is a TreeItemModel. */
public class DesktopTreeItem extends ComponentNode {
	public DesktopTreeItem(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
		super(modelElement, factory, parent);
	}

	@Override
	public TreeItemModel getModelElement() {
		return (TreeItemModel) super.getModelElement();
	}
}
