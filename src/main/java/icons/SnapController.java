/*
 * Lists a folder's files through a SuffixFileFilter and returns them sorted.
 */
package icons;

import java.io.File;
import java.util.Arrays;

/**
 * Finds the snapshot files of a folder: the files whose path ends with a suffix (see
 * {@link SuffixFileFilter}), sorted by name.
 */
class SnapController
{
	private final File folder;

	SnapController(File folder)
	{
		this.folder = folder;
	}

	/** The files of the folder ending with the suffix; empty when the folder can't be read. */
	public File[] findFiles(String suffix)
	{
		File[] files = folder.listFiles(new SuffixFileFilter(this, suffix));
		// listFiles gives null when the folder is missing or unreadable, so callers always get an
		// array.
		if (files == null)
		{
			return new File[0];
		}
		// File ordering compares abstract pathnames, whose case handling depends on the platform.
		Arrays.sort(files);
		return files;
	}
}
