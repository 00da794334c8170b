package icons;

/** Where the diagrams and use case views find the user's settings (see AppContext2). */
public class AppSettingsRegistry {
	private static final AppSettingsRegistry instance = new AppSettingsRegistry();

	private AppSettingsRegistry() {
	}

	public static AppSettingsRegistry getInstance() {
		return instance;
	}

	public UserSettings getSettings() {
		return AppContext2.getInstance().getSettings();
	}

	public UserSettings getWorkspaceSettings() {
		return AppContext2.getInstance().getSettings();
	}
}
