/*
 * Answers platform questions from the os.name system property, which is read and lower-cased once
 * when the class loads, and wraps starting an external process.
 */
package icons;

import java.io.IOException;
import java.util.Locale;

/** Facts about the operating system the program runs on. */
public class OsUtil {
	/**
	 * An English locale keeps the lower-casing independent of the default locale. A missing
	 * property gives an empty name, for which every platform test is false.
	 */
	private static final String OS_NAME = System.getProperty("os.name", "").toLowerCase(Locale.ENGLISH);

	private OsUtil() {
	}

	public static boolean isWindows() {
		return OS_NAME.startsWith("windows");
	}

	public static boolean isMac() {
		return OS_NAME.startsWith("mac") || OS_NAME.startsWith("darwin");
	}

	public static boolean isMacOs() {
		return isMac();
	}

	public static boolean isLinux() {
		return OS_NAME.startsWith("linux");
	}

	/** Runs inside an Eclipse-based host (its launcher sets these properties). */
	public static boolean isEclipseEnv() {
		return System.getProperty("eclipse.launcher") != null || System.getProperty("osgi.framework") != null;
	}

	/** The platforms for which a private runtime ("../jre") can be chosen: Windows and Linux. */
	public static boolean isSupported() {
		return isWindows() || isLinux();
	}

	/**
	 * Windows reports a frame on a second screen or under a taskbar as maximized even where its
	 * bounds are not the usable screen area, so those bounds must be checked.
	 */
	public static boolean needsMaximizedBoundsCheck() {
		return isWindows();
	}

	/** The macOS clipboard reads an exported image later, so the image must be kept. */
	public static boolean keepsImage() {
		return isMac();
	}

	public static java.lang.Process exec(String[] command) throws IOException {
		// Each array element is passed as one argument, the first naming the program, with no
		// shell splitting of words.
		return Runtime.getRuntime().exec(command);
	}
}
