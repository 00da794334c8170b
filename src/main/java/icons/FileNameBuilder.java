/*
 * Builds paths inside the application folder: the one named by user.app.dir, or .modeler under the
 * user's home when that property is empty or unset. The folder is looked up again on every call;
 * getFile, buildFile and build may create it, getDirectory never does.
 */
package icons;

import java.io.File;

/**
 * Files in the user's application folder (~/.modeler, or the folder named by the system property
 * "user.app.dir"): licence files, per-user edition and update settings.
 */
public class FileNameBuilder {
	private FileNameBuilder() {
	}

	public static File getFolder() {
		String dir = System.getProperty("user.app.dir");
		if (dir == null || dir.length() == 0) {
			return new File(System.getProperty("user.home"), ".modeler");
		}
		return new File(dir);
	}

	/** The file of that name in the application folder; the folder is created if needed. */
	public static File getFile(String name) {
		return getFile(name, true);
	}

	/** As getFile(name), creating the folder only when createFolder is true. */
	public static File getFile(String name, boolean createFolder) {
		File folder = getFolder();
		if (createFolder && !folder.exists()) {
			// Creation is tried only when the folder is missing, and the path returned is the same
			// whether or not it succeeds.
			folder.mkdirs();
		}
		return new File(folder, name);
	}

	/** The named folder in the application folder (the application folder itself for null). */
	public static File getDirectory(String name) {
		return name == null ? getFolder() : new File(getFolder(), name);
	}

	public static File buildFile(String name) {
		return getFile(name, true);
	}

	/** The absolute path of the file of that name in the application folder. */
	public static String build(String name) {
		return getFile(name, true).getAbsolutePath();
	}
}
