/*
 * Menu item that wraps a new OpenBusinessRulesGridAction for each instance.
 */
package icons;

public class OpenBusinessRulesGridItem extends WrappedAction
{
	public OpenBusinessRulesGridItem()
	{
		super(new OpenBusinessRulesGridAction());
	}
}
