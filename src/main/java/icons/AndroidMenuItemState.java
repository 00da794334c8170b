/*
 * Gives a menu row typed access to its font state and its model element.
 */
package icons;

/** A row of an Android wireframe menu (see AndroidMenu). */
public class AndroidMenuItemState extends ComponentNode {
	public AndroidMenuItemState(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
		super(modelElement, factory, parent);
	}

	/** The font the row's label is drawn in (its font state). */
	public FontState getFontInfo() {
		return getFontState();
	}

	/** The row's model element, a AndroidMenuItemModel. */
	@Override
	public AndroidMenuItemModel getModelElement() {
		// Throws ClassCastException when the row was built over any element other than an
		// AndroidMenuItemModel.
		return (AndroidMenuItemModel) super.getModelElement();
	}
}
