/*
 * Records the settings file's modification time once, when the class loads, and compares it with
 * the current time on each isModified call. A missing file counts as time 0. So the file appearing
 * later reports a change, while a file missing at both times does not.
 */
package icons;

import java.io.File;

/**
 * Tells whether the host IDE's launcher settings file (etc/netbeans.conf under the IDE's home)
 * changed on disk since this program started; such a change takes effect only after a restart.
 */
public final class ConfigChecker {

	/**
	 * Must come before STARTUP_STAMP, because static fields are set in textual order and the stamp
	 * reads this file.
	 */
	private static final File CONFIG_FILE = findConfigFile();
	private static final long STARTUP_STAMP = stampOf(CONFIG_FILE);

	private ConfigChecker() {
	}

	public static boolean isModified() {
		// Compares exact times, so any write that moves the time forward or backward counts as a
		// change.
		return stampOf(CONFIG_FILE) != STARTUP_STAMP;
	}

	private static File findConfigFile() {
		String home = System.getProperty("netbeans.home");
		if (home == null) {
			return null;
		}
		// netbeans.home names the platform cluster; etc/ sits in the installation above it.
		File platform = new File(home);
		File config = new File(platform, "etc/netbeans.conf");
		// The file under the installation above is used only when netbeans.home holds no such
		// file. When neither exists, that parent path is still returned, and stampOf then gives 0.
		if (!config.isFile() && platform.getParentFile() != null) {
			config = new File(platform.getParentFile(), "etc/netbeans.conf");
		}
		return config;
	}

	private static long stampOf(File file) {
		// A null or missing file gives 0 instead of a real time, which keeps isModified from
		// failing when the IDE home is unknown.
		return file != null && file.isFile() ? file.lastModified() : 0L;
	}
}
