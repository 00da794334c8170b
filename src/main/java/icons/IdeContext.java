/*
 * Gives the IDE-integrated actions one eagerly created access point to the NetBeans session. The
 * main window comes from the WindowManager, while the selection and active project come from
 * IdeProjectManager and ActiveProjectTracker. toModelObjects is the shared path for selections:
 * getSelectedFileObjects and toFiles both run nodes through it, skipping any node without a file.
 */
package icons;

import java.awt.Frame;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.ProjectUtils;
import org.netbeans.api.project.SourceGroup;
import org.netbeans.api.project.Sources;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.nodes.Node;
import org.openide.windows.WindowManager;

/**
 * The IDE session as the IDE-integrated actions see it: the IDE's main window, the selected nodes
 * and their files, and the active IDE project with its folder and source roots.
 */
public final class IdeContext
{
	private static final IdeContext INSTANCE = new IdeContext();

	private IdeContext()
	{
	}

	public static IdeContext getInstance()
	{
		return INSTANCE;
	}

	/** The IDE's main window, the parent of the dialogs the actions show. */
	public Frame getMainWindow()
	{
		return WindowManager.getDefault().getMainWindow();
	}

	/** The nodes selected in the active IDE window (never null). */
	public Node[] getSelectedNodes()
	{
		return IdeProjectManager.getDefault().getSelectedNodes();
	}

	/** The files and folders of the selected nodes; nodes of no file are skipped. */
	public FileObject[] getSelectedFileObjects()
	{
		return toModelObjects(getSelectedNodes());
	}

	/** The files on disk of the nodes; nodes of no (local) file are skipped. */
	public File[] toFiles(Node[] nodes)
	{
		List<File> files = new ArrayList<File>();
		for (FileObject fileObject : toModelObjects(nodes))
		{
			// FileUtil.toFile gives null for file objects not on the local disk, and those are
			// dropped.
			File file = FileUtil.toFile(fileObject);
			if (file != null)
			{
				files.add(file);
			}
		}
		return files.toArray(new File[files.size()]);
	}

	/** The IDE file objects of the nodes, as the synchronizer takes them; nodes of no file are skipped. */
	public FileObject[] toModelObjects(Node[] nodes)
	{
		List<FileObject> objects = new ArrayList<FileObject>();
		// A null node array gives an empty result rather than null.
		if (nodes != null)
		{
			for (Node node : nodes)
			{
				FileObject file = ActiveProjectTracker.fileOf(node);
				if (file != null)
				{
					objects.add(file);
				}
			}
		}
		return objects.toArray(new FileObject[objects.size()]);
	}

	/** The active IDE project, or null. */
	public Project getMainProject()
	{
		return IdeProjectManager.getDefault().getOpenProject();
	}

	/** The folder of the active IDE project, or null. */
	public FileObject getProjectDirectory()
	{
		return ActiveProjectTracker.getInstance().getProjectDirectory();
	}

	/** The root folders of the active IDE project's source groups (empty without a project). */
	public FileObject[] getSourceRoots()
	{
		List<FileObject> roots = new ArrayList<FileObject>();
		Project project = getMainProject();
		if (project != null)
		{
			Sources sources = ProjectUtils.getSources(project);
			// Uses only the project's generic source groups, so each root is a group root folder
			// rather than a language-specific source folder.
			for (SourceGroup group : sources.getSourceGroups(Sources.TYPE_GENERIC))
			{
				roots.add(group.getRootFolder());
			}
		}
		// Without an active project the array is empty, never null.
		return roots.toArray(new FileObject[roots.size()]);
	}
}
