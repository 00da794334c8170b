/*
 * Presents a ProjectFile as a folder node whose File is built from the file's display name;
 * getName returns that File's absolute path, loadChildren returns the inherited name, and getInfo
 * returns the ProjectFile.
 */
package icons;

import java.io.File;

public class FileEntry3 extends FolderNode2
{
	private final ProjectFile source;

	public FileEntry3(final ProjectFile source)
	{
		super(new File(source.getDisplayName()));

		this.source = source;
	}

	@Override
	public String getName()
	{
		return getFile().getAbsolutePath();
	}

	public String loadChildren()
	{
		return super.getName();
	}

	/**
	 * Returns the file entry's Project File.
	 */
	@Override
	public ProjectFile getInfo()
	{
		return source;
	}
}
