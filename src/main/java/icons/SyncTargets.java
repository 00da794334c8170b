/*
 * Static helpers that turn a node selection, or a project's source roots, into the array of file
 * objects a model update starts from.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.nodes.Node;

/**
 * What an update of the model from the IDE's code reads: the top ones of the selected files and
 * folders, or the source folders of the IDE project.
 */
public final class SyncTargets
{
	private SyncTargets()
	{
	}

	/**
	 * The files and folders of the selected nodes that lie in no other selected folder; null when
	 * no node stands for a file.
	 */
	public static Object[] findTopElements(Node[] nodes)
	{
		FileObject[] files = IdeContext.getInstance().toModelObjects(nodes);
		List<FileObject> top = new ArrayList<FileObject>();
		// Each file is compared with every other, and a file is dropped when any other selected
		// file is its ancestor; e.g. selecting src and src/a/B.java keeps only src.
		for (FileObject file : files)
		{
			boolean inner = false;
			for (FileObject other : files)
			{
				if (other != file && FileUtil.isParentOf(other, file))
				{
					inner = true;
					break;
				}
			}
			// The contains check keeps a file that is listed twice in the selection from appearing
			// twice in the result.
			if (!inner && !top.contains(file))
			{
				top.add(file);
			}
		}
		return top.isEmpty() ? null : top.toArray();
	}

	/** The source roots that lie in the project folder (all of them when there is no folder). */
	public static Object[] findProjectSources(FileObject projectDirectory, FileObject[] sourceRoots)
	{
		List<FileObject> sources = new ArrayList<FileObject>();
		if (sourceRoots != null)
		{
			for (FileObject root : sourceRoots)
			{
				// A null project directory keeps every root; otherwise a root is kept when it is
				// the directory itself or lies under it.
				if (projectDirectory == null || projectDirectory.equals(root) || FileUtil.isParentOf(projectDirectory, root))
				{
					sources.add(root);
				}
			}
		}
		// Unlike findTopElements, this returns an empty array rather than null when nothing
		// matches.
		return sources.toArray();
	}
}
