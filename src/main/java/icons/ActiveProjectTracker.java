/*
 * Tracks the IDE project the user works in. It listens for changes to the activated nodes and also
 * re-reads them on every getProjectDirectory call; the first selected node whose file belongs to a
 * project sets the remembered project folder. The other getters derive the .vpp model file and the
 * selected file or package from that folder or from the current selection. All access to the
 * remembered folder goes through synchronized methods of the single, lazily made instance.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import org.netbeans.api.project.FileOwnerQuery;
import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.nodes.Node;
import org.openide.windows.TopComponent;

/**
 * Follows the IDE's selection and remembers the IDE project the user works in: the project that
 * owns the files of the selected nodes. When the selection holds no project file, the project
 * found last stays active.
 */
public final class ActiveProjectTracker
{
	/**
	 * Created on the first getInstance call; the lock on getInstance keeps two threads from making
	 * two trackers.
	 */
	private static ActiveProjectTracker instance;

	private FileObject projectDirectory;

	private ActiveProjectTracker()
	{
		TopComponent.getRegistry().addPropertyChangeListener(new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent evt)
			{
				if (TopComponent.Registry.PROP_ACTIVATED_NODES.equals(evt.getPropertyName()))
				{
					update();
				}
			}
		});
		// Reading the selection once here means a project selected before the tracker existed is
		// known at once.
		update();
	}

	public static synchronized ActiveProjectTracker getInstance()
	{
		if (instance == null)
		{
			instance = new ActiveProjectTracker();
		}
		return instance;
	}

	/** The file or folder a node stands for, or null. */
	static FileObject fileOf(Node node)
	{
		// A node that exposes a FileObject directly wins. Otherwise the primary file of its
		// DataObject is used, and a node with neither gives null.
		FileObject file = node.getLookup().lookup(FileObject.class);
		if (file == null)
		{
			DataObject data = node.getLookup().lookup(DataObject.class);
			if (data != null)
			{
				file = data.getPrimaryFile();
			}
		}
		return file;
	}

	private synchronized void update()
	{
		Node[] nodes = TopComponent.getRegistry().getActivatedNodes();
		if (nodes == null)
		{
			// Without activated nodes, the remembered folder is kept rather than cleared.
			return;
		}
		for (Node node : nodes)
		{
			FileObject file = fileOf(node);
			Project owner = file == null ? null : FileOwnerQuery.getOwner(file);
			if (owner != null)
			{
				projectDirectory = owner.getProjectDirectory();
				// Only the first node with an owning project counts. Nodes without a file or a
				// project are skipped, and when none qualifies the previous folder stays.
				return;
			}
		}
	}

	/** The folder of the active IDE project, or null before any project file was selected. */
	public synchronized FileObject getProjectDirectory()
	{
		// Updating here keeps the answer current even when no selection event has arrived.
		update();
		return projectDirectory;
	}

	/**
	 * The model project file of the active IDE project: "&lt;folder name&gt;.vpp" in the project
	 * folder (it may not exist yet); null without an active project.
	 */
	public File getProjectFile()
	{
		FileObject directory = getProjectDirectory();
		File folder = directory == null ? null : FileUtil.toFile(directory);
		// For a project folder named shop this gives shop.vpp inside it; the file is only named,
		// not created.
		return folder == null ? null : new File(folder, folder.getName() + ".vpp");
	}

	/** The file or folder of the first selected node that stands for one, or null. */
	public FileObject getActiveFile()
	{
		Node[] nodes = TopComponent.getRegistry().getActivatedNodes();
		if (nodes != null)
		{
			for (Node node : nodes)
			{
				FileObject file = fileOf(node);
				if (file != null)
				{
					return file;
				}
			}
		}
		return null;
	}

	/**
	 * The model project file ("&lt;folder name&gt;.vpp") of the active IDE project, or null when
	 * it does not exist. With link set, the active project is the one owning the selected file
	 * (none when the selection holds no project file); else the project found last stays active.
	 */
	public FileObject getActiveProjectFile(boolean link)
	{
		FileObject directory;
		if (link)
		{
			FileObject file = getActiveFile();
			Project owner = file == null ? null : FileOwnerQuery.getOwner(file);
			// This path neither reads nor changes the remembered folder.
			directory = owner == null ? null : owner.getProjectDirectory();
		}
		else
		{
			directory = getProjectDirectory();
		}
		// getFileObject returns null when the file is absent, so a project without its .vpp file
		// gives null.
		return directory == null ? null : directory.getFileObject(directory.getName(), "vpp");
	}

	/**
	 * The selected item of the active project that a "select in" command works on: a folder
	 * (package) when forPackage is set, else a Java source file; null when none is selected.
	 */
	public FileObject getSelection(boolean forPackage)
	{
		Node[] nodes = TopComponent.getRegistry().getActivatedNodes();
		if (nodes == null)
		{
			return null;
		}
		for (Node node : nodes)
		{
			FileObject file = fileOf(node);
			if (file == null)
			{
				continue;
			}
			// The extension test ignores case, so Foo.JAVA counts, and the first matching node
			// wins.
			if (forPackage ? file.isFolder() : (file.isData() && "java".equalsIgnoreCase(file.getExt())))
			{
				return file;
			}
		}
		return null;
	}
}
