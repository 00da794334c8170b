/*
 * Gives handlers attached to a ComboRow the row's bound element, read from the row's item on each
 * call so that it follows setItem.
 */
package icons;

class ComboContextProvider implements ModelElementSource
{
	final ComboRow owner;

	ComboContextProvider(ComboRow combo2)
	{
		super();
		this.owner = combo2;
	}

	public ModelElement2 getModelElement()
	{
		return owner.item.value;
	}
}
