/*
 * Menu item that wraps a new ProjectOptionsCommand for each instance.
 */
package icons;

public class ProjectOptionsAction extends WrappedAction
{
	public ProjectOptionsAction()
	{
		super(new ProjectOptionsCommand());
	}
}
