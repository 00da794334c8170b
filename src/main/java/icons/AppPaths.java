/*
 * Static access to two folders: the user's data folder, which both getters return, and the native
 * library folder under the install root.
 */
package icons;

import java.io.File;

import app.InstallLocation;

/** Folders of the program: the user's data folder and the install's native library folder. */
public class AppPaths {
	/** The folder of native libraries, with a trailing separator. */
	public static final String libraryDir = InstallLocation.getRoot() + "lib" + File.separator;

	private AppPaths() {
	}

	/** The user's application folder (layouts, settings, view information). */
	public static File getDataDirectory() {
		return FileNameBuilder.getFolder();
	}

	public static File getUserDir() {
		return FileNameBuilder.getFolder();
	}
}
