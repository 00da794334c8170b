/*
 * Converts file paths between absolute and project-relative form, both anchored at the folder that
 * holds the project file. It also builds model paths joined by "::". resolve undoes
 * makeRelativePath, turning a relative path written with '/' back into an absolute path under the
 * same folder.
 */
package icons;

import java.io.File;

/**
 * Paths of referenced files and folders, kept relative to the project file where they can be,
 * and paths of elements in the model.
 */
public final class PathUtils {

	private PathUtils() {
	}

	/** The folder of the project file, or null. */
	private static File baseOf(File projectFile) {
		// getAbsoluteFile comes first so that a bare file name such as "p.xml" still has a parent
		// folder.
		return projectFile == null ? null : projectFile.getAbsoluteFile().getParentFile();
	}

	/**
	 * The path made relative to the folder of the project file when it lies inside it ("docs/a.txt");
	 * other paths, and any path when local is false (a URL), stay as they are.
	 */
	public static String makeRelativePath(String path, File projectFile, boolean local) {
		File base = baseOf(projectFile);
		if (!local || path == null || base == null) {
			return path;
		}
		File target = new File(path);
		if (!target.isAbsolute()) {
			return path;
		}
		// The trailing separator keeps a sibling such as "/work/projA/x" from counting as inside
		// "/work/proj". For example, base "/work/proj" and path "/work/proj/docs/a.txt" give
		// "docs/a.txt".
		String basePath = base.getAbsolutePath() + File.separator;
		String targetPath = target.getAbsolutePath();
		return targetPath.startsWith(basePath) ? targetPath.substring(basePath.length()).replace(File.separatorChar, '/') : path;
	}

	/**
	 * The absolute path of a path kept relative to the folder of the project file; absolute paths,
	 * and any path when local is false, stay as they are.
	 */
	public static String resolve(String path, File projectFile, boolean local) {
		File base = baseOf(projectFile);
		if (!local || path == null || base == null || new File(path).isAbsolute()) {
			return path;
		}
		// For example, base "/work/proj" and "docs/a.txt" give "/work/proj/docs/a.txt".
		return new File(base, path).getAbsolutePath();
	}

	/** The path of a child named so under the element ("Package::Class"); the name alone without a parent. */
	public static String join(ModelElement2 parent, String name) {
		if (parent == null) {
			return name;
		}
		String path = parent.getAddress();
		// A parent whose address is null or empty is treated like no parent, so the result never
		// starts with "::".
		return path == null || path.length() == 0 ? name : path + "::" + name;
	}
}
