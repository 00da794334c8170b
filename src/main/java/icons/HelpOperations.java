package icons;

/**
 * The help, licence and options operations of the program (see ProgramOperations).
 */
public class HelpOperations {
	/** Registers, under their ribbon ids, the commands of the main window that run these operations. */
	static void registerCommands(ProjectContext2 context, MainFrame frame) {
	}

	public void openHomePage() {
		ProgramOperations.unavailable("openHomePage");
	}

	public void showAbout() {
		ProgramOperations.unavailable("showAbout");
	}

	public void showCustomizeUi() {
		ProgramOperations.unavailable("showCustomizeUi");
	}

	public void showHelpContents() {
		ProgramOperations.unavailable("showHelpContents");
	}

	public void showMouseGestures() {
		ProgramOperations.unavailable("showMouseGestures");
	}

	public void showOnlineSupport() {
		ProgramOperations.unavailable("showOnlineSupport");
	}

	public void showOnlineUserGuide() {
		ProgramOperations.unavailable("showOnlineUserGuide");
	}

	public void showKeyManager() {
		ProgramOperations.unavailable("showKeyManager");
	}

	public void showApplicationOptions() {
		ProgramOperations.unavailable("showApplicationOptions");
	}

	public void showProjectOptions() {
		ProgramOperations.unavailable("showProjectOptions");
	}

	public void showSavedPasswords() {
		ProgramOperations.unavailable("showSavedPasswords");
	}
}
