/*
 * Holds a replaceable array of IDE file systems behind one shared instance and finds the first
 * whose root contains a given relative path. Both methods synchronize on the instance, so a lookup
 * never runs while the array is being replaced.
 */
package icons;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileSystem;

/**
 * The file systems holding the source folders of the active IDE project, as set before code is
 * generated into them; finds the one that holds a given path.
 */
public final class FileSystemRegistry
{
	private static final FileSystemRegistry INSTANCE = new FileSystemRegistry();

	private FileSystem[] fileSystems = new FileSystem[0];

	private FileSystemRegistry()
	{
	}

	public static FileSystemRegistry getInstance()
	{
		return INSTANCE;
	}

	public synchronized void setFileSystems(FileSystem[] fileSystems)
	{
		// The array is cloned, so later changes to the caller's array do not affect lookups; null
		// is stored as empty.
		this.fileSystems = fileSystems == null ? new FileSystem[0] : fileSystems.clone();
	}

	/**
	 * The first file system that holds the path (relative to its root, "/" separated; "" is the
	 * root itself), or null when none does.
	 */
	public synchronized FileSystem findFileSystem(String path)
	{
		for (FileSystem fileSystem : fileSystems)
		{
			FileObject root = fileSystem.getRoot();
			// Order decides when several match: if two systems both hold "a/B.java", the one
			// earlier in the array is returned.
			if (root != null && (path.length() == 0 || root.getFileObject(path) != null))
			{
				return fileSystem;
			}
		}
		return null;
	}
}
