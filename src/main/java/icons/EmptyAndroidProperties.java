/*
 * Element holder with no fields of its own, used by EmptyAndroidComponent.
 */
package icons;

public class EmptyAndroidProperties extends ElementHolder
{
	public EmptyAndroidProperties(ComponentNode componentNode)
	{
		super(componentNode);
	}
}
