/*
 * Static utility that tells whether two path strings name the same file after making both absolute
 * and normalizing them.
 */
package icons;

import java.io.File;

/**
 * Compares file paths by the file they name, so "a/./b.vpp" and "a/b.vpp" match.
 */
public final class ProjectPathMatcher
{
	private ProjectPathMatcher()
	{
	}

	/** True when both paths are given and name the same file; a null path matches nothing. */
	public static boolean matches(String path1, String path2)
	{
		if (path1 == null || path2 == null)
		{
			return false;
		}
		// Normalizing only edits the path text; symbolic links are not followed.
		return new File(path1).toPath().toAbsolutePath().normalize()
				.equals(new File(path2).toPath().toAbsolutePath().normalize());
	}
}
