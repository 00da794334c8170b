/*
 * Gives the integration a single access point to the IDE: its main window, the activated nodes and
 * the active project. ActiveProjectTracker supplies the project folder and model file, and the
 * NetBeans ProjectManager turns the folder into a Project for its name and sources. openProject
 * loads a model project from a folder path through ProjectContext. A teamwork-connected flag is
 * kept in memory for the session and set only through its setter.
 */
package icons;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.ProjectManager;
import org.netbeans.api.project.ProjectUtils;
import org.netbeans.api.project.SourceGroup;
import org.netbeans.api.project.Sources;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileStateInvalidException;
import org.openide.filesystems.FileSystem;
import org.openide.filesystems.FileUtil;
import org.openide.nodes.Node;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * The IDE side of the integration: the IDE's main window and selection, the active IDE project
 * (see ActiveProjectTracker) with its name, folder, source file systems and model project file,
 * and whether the teamwork client has been connected in this IDE session.
 */
public final class IdeProjectManager
{
	private static final IdeProjectManager INSTANCE = new IdeProjectManager();

	/**
	 * Held only in memory; it starts false and changes only through setTeamworkConnected.
	 */
	private boolean teamworkConnected;

	private IdeProjectManager()
	{
	}

	public static IdeProjectManager getDefault()
	{
		return INSTANCE;
	}

	public Frame getMainFrame()
	{
		return WindowManager.getDefault().getMainWindow();
	}

	/** The nodes selected in the active IDE window (never null). */
	public Node[] getSelectedNodes()
	{
		Node[] nodes = TopComponent.getRegistry().getActivatedNodes();
		// An empty array replaces a null, so callers can loop over the result without checking it.
		return nodes == null ? new Node[0] : nodes;
	}

	/** The file or folder the node stands for, or null for a node of no file. */
	public Object getObject(Node node)
	{
		return ActiveProjectTracker.fileOf(node);
	}

	/** The active IDE project, or null. */
	public Project getOpenProject()
	{
		FileObject directory = ActiveProjectTracker.getInstance().getProjectDirectory();
		if (directory == null)
		{
			return null;
		}
		try
		{
			// Returns null when the folder is not a project the IDE recognises.
			return ProjectManager.getDefault().findProject(directory);
		}
		catch (IOException e)
		{
			// A failure to read the project is logged and treated the same as having no project.
			ErrorLogger.log(e);
			return null;
		}
	}

	/** The name of the active IDE project, or null. */
	public String getProjectName()
	{
		Project project = getOpenProject();
		if (project != null)
		{
			return ProjectUtils.getInformation(project).getName();
		}
		// When the folder is not a recognised project, the folder's own name is used instead.
		FileObject directory = ActiveProjectTracker.getInstance().getProjectDirectory();
		return directory == null ? null : directory.getName();
	}

	/** The absolute path of the active IDE project's folder, or null. */
	public String getProjectLocation()
	{
		FileObject directory = ActiveProjectTracker.getInstance().getProjectDirectory();
		// FileUtil.toFile gives null for a FileObject that is not on local disk, and the method
		// then returns null.
		File folder = directory == null ? null : FileUtil.toFile(directory);
		return folder == null ? null : folder.getAbsolutePath();
	}

	/** The absolute path of the active project's model project file (it may not exist), or null. */
	public String getProjectFilePath()
	{
		File file = ActiveProjectTracker.getInstance().getProjectFile();
		return file == null ? null : file.getAbsolutePath();
	}

	/** The file systems holding the source folders of the active IDE project. */
	public FileSystem[] getFileSystems()
	{
		// The linked set drops duplicates while keeping order. Example: three source groups on one
		// file system give a single entry.
		Set<FileSystem> systems = new LinkedHashSet<FileSystem>();
		Project project = getOpenProject();
		if (project != null)
		{
			Sources sources = ProjectUtils.getSources(project);
			for (SourceGroup group : sources.getSourceGroups(Sources.TYPE_GENERIC))
			{
				try
				{
					systems.add(group.getRootFolder().getFileSystem());
				}
				catch (FileStateInvalidException e)
				{
					// A source root whose file system cannot be read is logged and skipped, and
					// the other roots are still collected.
					ErrorLogger.log(e);
				}
			}
		}
		return systems.toArray(new FileSystem[systems.size()]);
	}

	/**
	 * Loads the model project of the IDE project in the folder at the location (the project is
	 * named after that folder, see ProjectContext.loadProject); nothing happens for a location that
	 * is not a folder.
	 */
	public void openProject(String projectName, String projectLocation)
	{
		if (projectLocation == null)
		{
			return;
		}
		// FileUtil.toFileObject expects a normalised file. It returns null for a path that does
		// not exist, and that case is skipped below.
		FileObject directory = FileUtil.toFileObject(FileUtil.normalizeFile(new File(projectLocation)));
		if (directory != null && directory.isFolder())
		{
			ProjectContext.getInstance().loadProject(directory);
		}
	}

	/** Whether the user is logged in to the teamwork server. */
	public boolean isLoggedIn()
	{
		return TeamworkService.getInstance().isLoggedIn();
	}

	/** Whether the teamwork client has been opened (after a login) in this IDE session. */
	public boolean isTeamworkConnected()
	{
		return teamworkConnected;
	}

	public void setTeamworkConnected(boolean teamworkConnected)
	{
		this.teamworkConnected = teamworkConnected;
	}
}
