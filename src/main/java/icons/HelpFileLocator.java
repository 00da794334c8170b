/*
 * Lazily created singleton holding the help file path. Until a path is set, getHelpFilePath
 * returns AppInfo.getDataPath().
 */
package icons;

public class HelpFileLocator {
	private static HelpFileLocator instance;
	private String helpFilePath;

	public static HelpFileLocator getInstance() {
		if(instance == null) {
			instance = new HelpFileLocator();
		}

		return instance;
	}

	private HelpFileLocator() {
	}

	public String getHelpFilePath() {
		return helpFilePath == null ? AppInfo.getDataPath() : helpFilePath;
	}

	public void setHelpFilePath(String path) {
		helpFilePath = path;
	}
}
