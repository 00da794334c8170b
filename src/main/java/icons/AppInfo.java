/*
 * Static data only: the platform code, copied once when the class is loaded, and the absolute path
 * of the help file.
 */
package icons;

import java.io.File;

/** What the help system needs to know of the running product: its platform and its help file. */
public class AppInfo {
	/** The platform code of the product (see ProductEdition.platformCode). */
	public static char edition = ProductInfo.platformCode;

	private AppInfo() {
	}

	/** The help file that the help installer downloads: "help/help.jar" in the application folder. */
	public static String getDataPath() {
		// The path is made absolute, so it does not depend on the working folder.
		return new File(FileNameBuilder.getDirectory("help"), "help.jar").getAbsolutePath();
	}
}
