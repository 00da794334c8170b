/*
 * Stand-in for the IDE platform's virtual file (no registry serves the IDE API): a file or folder
 * the host knows about, here backed by a local file.
 */
package com.intellij.openapi.vfs;

import java.io.File;

public class VirtualFile
{
	private final File file;

	public VirtualFile(File file)
	{
		this.file = file.getAbsoluteFile();
	}

	/** The absolute path with '/' as separator. */
	public String getPath()
	{
		return file.getPath().replace(File.separatorChar, '/');
	}

	public String getName()
	{
		return file.getName();
	}

	public boolean isDirectory()
	{
		return file.isDirectory();
	}

	public boolean exists()
	{
		return file.exists();
	}

	/** The entries of a folder, or an empty array for a plain file. */
	public VirtualFile[] getChildren()
	{
		File[] files = file.listFiles();
		if (files == null)
		{
			return new VirtualFile[0];
		}
		VirtualFile[] children = new VirtualFile[files.length];
		for (int i = 0; i < files.length; i++)
		{
			children[i] = new VirtualFile(files[i]);
		}
		return children;
	}

	public boolean equals(Object o)
	{
		return o instanceof VirtualFile && ((VirtualFile)o).file.equals(file);
	}

	public int hashCode()
	{
		return file.hashCode();
	}

	public String toString()
	{
		return getPath();
	}
}
