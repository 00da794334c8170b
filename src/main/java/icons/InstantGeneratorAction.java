/*
 * Toolbar action that opens the instant generator through the workspace tool handler, handing it a
 * default source folder taken from the current IDE project.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ProjectRootManager;
import com.intellij.openapi.vfs.VirtualFile;

public class InstantGeneratorAction extends ToolbarAction
{
	public InstantGeneratorAction()
	{
		super('N', "icons/VPUML/toolbar/InstantGenerator.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Instant Generator...");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		// Default to the first source root of the current IDE project, if any
		String defaultSourceFolder = null;
        try
        {
            // With no located project the default stays null and the generator is opened without a
            // folder.
            Project project = ProjectLocator.getInstance().getProject();
            if (project != null)
            {
                VirtualFile[] roots = ProjectRootManager.getInstance(project).getContentSourceRoots();
                // Only the path of the first content source root is taken; a project with no
                // source roots leaves the default null.
                if (roots != null && roots.length > 0)
                    defaultSourceFolder = roots[0].getPath();
            }
        }
        catch (Exception e)
        {
            // Any failure while reading the roots is logged and swallowed, so the generator still
            // opens, just with a null default folder.
            ErrorLogger.log(e);
        }
        AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().showInstantGenerator(defaultSourceFolder);
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// A cleared flag disables the action without checking whether a project is open.
		if (!FeatureFlags.instantGenerator)
			return false;
		else
			return AppContext.getInstance().isProjectOpened();
	}
}
