/*
 * Gives static access to the file system roots; the private constructor keeps the class from being
 * instantiated.
 */
package icons;

import java.io.File;

/** The roots of the file systems of this machine (drives on Windows, "/" elsewhere). */
public class RootFiles {

	private RootFiles() {
	}

	/** The roots; null when they cannot be read. */
	public static File[] list() {
		return File.listRoots();
	}
}
