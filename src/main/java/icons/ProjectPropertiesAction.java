/*
 * Toolbar action that shows the project properties through the project actions. It is enabled
 * whenever a project is open.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ProjectPropertiesAction extends ToolbarAction
{
	public ProjectPropertiesAction()
	{
		super("icons/toolbar/Property.png");
	}

	@Override
	protected String getText()
	{
		// The title is built by putting the product name into {0} of the localized pattern.
		return Messages.getInstance().format("{0} Project Properties...", new String[]
		{ ProductInfo.getProductName() });
	}

	@Override
	public void perform(AnActionEvent event)
	{
		AppState.getInstance().getMainWindow().getActionRegistry().getProjectActions().showProjectProperties();
	}

	@Override
	public boolean isEnabled(AnActionEvent event)
	{
		return AppState.getInstance().isProjectOpen();
	}
}
