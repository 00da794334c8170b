/*
 * Toolbar action that saves the project at the current project path with the app's project saver.
 * It is enabled only while a project is open and the project manager reports that project as
 * modified.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class SaveProjectAction extends ToolbarAction
{
	public SaveProjectAction()
	{
		super("icons/toolbar/SaveProject.png");
	}

	@Override
	protected String getText()
	{
		return Messages.getInstance().format("Save {0} Project",new String[]{ProductInfo.getProductName()});
	}

	@Override
	public void perform(AnActionEvent event)
	{
		{
			AppState.getInstance().getProjectSaver().save(ProjectPaths.getInstance().getCurrentProject());
		}
	}

	@Override
	public boolean isEnabled(AnActionEvent event)
	{
		if(AppState.getInstance().isProjectOpen())
		{
			// Enablement reads the modified flag from AppContext3's project manager, while perform
			// works through AppState and ProjectPaths.
			return AppContext3.getInstance().getProjectManager().getProject().isModified();
		}
		else
		return false;
	}
}
