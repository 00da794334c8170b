/*
 * Holds a lazily created singleton of the workspace plus two hooks that the host supplies: the
 * main frame, through which the import and export commands are reached, and the link controller
 * that builds link panes. Both hooks stay null until the host sets them. Their getters and setters
 * are synchronized on the instance, so every thread sees the latest value set.
 */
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

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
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
		// Delegates to the AppState singleton rather than keeping a flag of its own.
		return AppState.getInstance().isProjectOpened();
	}

	private CommandFrame frame;

	private LinkController controller;

	/** The main frame as its import and export commands reach it; null until the host registers it. */
	public synchronized CommandFrame getFrame()
	{
		return frame;
	}

	public synchronized void setFrame(CommandFrame frame)
	{
		this.frame = frame;
	}

	/** The main frame: the handler of its commands. */
	public interface CommandFrame
	{
		FrameActionHandler getActionHandler();
	}

	public interface FrameActionHandler
	{
		ImportExportHandler getImportExport();
	}

	/** The model import and export commands of the main frame. */
	public interface ImportExportHandler
	{
		void importWordToUseCaseModel();

		void exportUmlModel();
	}

	/** Makes the link panes of the editor frames; null until the host registers it. */
	public synchronized LinkController getController()
	{
		return controller;
	}

	public synchronized void setController(LinkController controller)
	{
		this.controller = controller;
	}

	/** Makes the link pane (the project browser link) shown under an editor frame's tabs. */
	public interface LinkController
	{
		javax.swing.JComponent createLink(ProjectContext context);
	}
}
