/*
 * Resolves the install folder on the first call and caches it for every later call.
 */
package app;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * The folder the program is installed in, with a trailing separator ("/opt/mw/"). The system
 * property "install.root" sets it; otherwise it is the folder above the one that holds the
 * program's classes or jar (lib/ or classes/ under the install folder).
 */
public class InstallLocation {
	private static String root;

	private InstallLocation() {
	}

	public static synchronized String getRoot() {
		if (root == null) {
			String path = System.getProperty("install.root");
			if (path == null || path.length() == 0) {
				// The working folder is the fallback when the code location cannot be found or has
				// no parent folder.
				File dir = new File(".").getAbsoluteFile();
				try {
					URL location = InstallLocation.class.getProtectionDomain().getCodeSource().getLocation();
					File code = new File(location.toURI());
					// A jar at /opt/mw/lib/app.jar gives folder /opt/mw/lib and parent /opt/mw; a
					// classes folder /opt/mw/classes also gives /opt/mw.
					File folder = code.isFile() ? code.getParentFile() : code;
					File parent = folder == null ? null : folder.getParentFile();
					if (parent != null) {
						dir = parent;
					}
				}
				catch (URISyntaxException | RuntimeException e) {
					// no code source: the working folder stands for the install folder
				}
				path = dir.getAbsolutePath();
			}
			// Only a separator is appended; the property value is otherwise used as given.
			if (!path.endsWith(File.separator) && !path.endsWith("/")) {
				path = path + File.separator;
			}
			root = path;
		}
		return root;
	}
}
