/*
 * Supplies the model element fixed at construction to the editor binding of a MultiLineRow. Unlike
 * ComboContextProvider, it does not follow later changes to the row's item.
 */
package icons;

class ElementProvider implements ModelElementSource
{
	final MultiLineRow row;

	final ModelElement2 element;

	ElementProvider(MultiLineRow row, ModelElement2 element)
	{
		super();
		this.row = row;
		this.element = element;
	}

	public ModelElement2 getModelElement()
	{
		return element;
	}
}
