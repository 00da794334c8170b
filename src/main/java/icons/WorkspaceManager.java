package icons;

/**
 * The workspace as the modelling actions reach it: the same session as Workspace, asked whether a
 * project is open.
 */
public final class WorkspaceManager extends Workspace
{
	private static WorkspaceManager instance;

	private WorkspaceManager()
	{
	}

	public static synchronized WorkspaceManager getInstance()
	{
		if (instance == null)
		{
			instance = new WorkspaceManager();
		}
		return instance;
	}

	/** Whether a model project is open in the workspace. */
	public boolean isProjectOpened()
	{
		return AppState.getInstance().isProjectOpened();
	}
}
