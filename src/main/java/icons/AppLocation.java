/*
 * Both getters return the same install root from InstallLocation, read anew on every call.
 */
package icons;

import app.InstallLocation;

/** The folder the program is installed in, with a trailing separator (see InstallLocation). */
public class AppLocation {
	private AppLocation() {
	}

	public static String getBaseDir() {
		return InstallLocation.getRoot();
	}

	public static String getPath() {
		return InstallLocation.getRoot();
	}
}
