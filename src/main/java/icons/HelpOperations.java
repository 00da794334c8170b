/*
 * Gathers the help, options and licence commands of the main window. registerCommands wraps each
 * action in a ToolbarMenuAction and a StartupCommands.ActionCommand and registers it under its
 * ribbon id. It also stores the context in a static field that the options dialogs later use. The
 * instance methods open dialogs or web pages parented to the program frame, and Customize UI and
 * Saved Passwords go to ProgramOperations.unavailable.
 */
package icons;

import java.awt.Component;

/**
 * The help, licence and options operations of the program (see ProgramOperations): the key
 * manager (LicenseDialog on its License Settings page; activation goes to the licence server
 * stand-in, which refuses), the application and project options (OptionPagesDialog), the mouse
 * gestures (GestureEditor, see WorkspaceController.showMouseGestures), help contents
 * (HelpViewer), About (AboutBox) and the web pages (BrowserLauncher). This build has no UI
 * customization and no saved passwords dialog: those tell the user so.
 */
public class HelpOperations {
	/** The product's pages on the web (placeholders of this build). */
	static final String HOME_PAGE_URL = "http://www.vendor.example/";
	static final String ONLINE_SUPPORT_URL = "http://www.vendor.example/support/";
	static final String USER_GUIDE_URL = "http://www.vendor.example/support/documents/userguide/";

	/** The ribbon's context, which the options pages keep (see OptionsPanel). */
	private static ProjectContext2 context;

	/**
	 * Registers, under their ribbon ids, the commands of the main window that run these
	 * operations, through the program's actions and their checks: License Manager ("e20",
	 * KeyManagerAction), Application Options and Project Options ("e21", "e83"), Mouse Gestures
	 * ("g5"), Online Support ("g1"), Customize UI ("g8"), About ("g4") and Saved Passwords ("e80").
	 */
	static void registerCommands(ProjectContext2 context, MainFrame frame) {
		// Must run before showApplicationOptions or showProjectOptions, which pass this static
		// context to their pages; a later call replaces it for every instance.
		HelpOperations.context = context;
		context.registerCommand("e20", command(new KeyManagerAction()));
		context.registerCommand("e21", command(new ApplicationOptionsCommand()));
		context.registerCommand("e83", command(new ProjectOptionsCommand()));
		context.registerCommand("g5", command(new MouseGesturesAction()));
		context.registerCommand("g1", command(new OnlineSupportAction()));
		context.registerCommand("g8", command(new CustomizeUiAction()));
		context.registerCommand("g4", command(new AboutAction()));
		context.registerCommand("e80", command(new SavedPasswordsAction()));
	}

	private static StartupCommands.ActionCommand command(ToolbarAction action) {
		return new StartupCommands.ActionCommand(new ToolbarMenuAction(action));
	}

	private static Component owner() {
		return ProgramOperations.frame();
	}

	public void openHomePage() {
		BrowserLauncher.open(HOME_PAGE_URL, owner());
	}

	public void showAbout() {
		AboutBox.show(ProgramOperations.frame(), AppState.getInstance().getProject());
	}

	public void showCustomizeUi() {
		ProgramOperations.unavailable("Customize UI");
	}

	public void showHelpContents() {
		HelpViewer.getInstance().show(null, owner(), true);
	}

	/** The gestures of each diagram type, the active diagram's preselected. */
	public void showMouseGestures() {
		// With no open project, a null notation version is passed instead of failing.
		Project project = AppState.getInstance().getProject();
		WorkspaceController.showMouseGestures(owner(), Workspace.getInstance().getDiagramManager().getActiveEditor(),
				project != null ? project.getNotationVersion() : null);
	}

	public void showOnlineSupport() {
		BrowserLauncher.open(ONLINE_SUPPORT_URL, owner());
	}

	public void showOnlineUserGuide() {
		BrowserLauncher.open(USER_GUIDE_URL, owner());
	}

	/**
	 * The licence dialog on the License Settings page: the key in force, and Change License to
	 * activate a serial or import a key file (both refused: there is no licence server).
	 */
	public void showKeyManager() {
		// the dialog's requests go to the program's licence manager, which the start made
		LicenseManager2 manager = MainWindowHost.getLicenseManager();
		// Without a licence manager the dialog is given a new LicenseService instead, so it still
		// opens.
		LicenseDialog dialog = new LicenseDialog(owner(), manager != null ? manager.createDialogHandler(false, true) : new LicenseService());
		// The settings page is pushed before the dialog becomes visible, so it is the first page
		// shown.
		dialog.pushPage(new LicenseSettingsPage(dialog));
		dialog.setVisible(true);
	}

	/** The program's options pages. */
	public void showApplicationOptions() {
		// Relies on the context stored by registerCommands; if that never ran, the pages receive
		// null.
		OptionPagesDialog.show(owner(), "Application Options", new OptionsPage[] { new DocumentationOptionsPanel(context, null), new ViewOptionsPage(context, null) });
	}

	/** The options of the open project; nothing without one. */
	public void showProjectOptions() {
		Project project = AppState.getInstance().getProject();
		if (project != null) {
			OptionPagesDialog.show(owner(), "Project Options", new OptionsPage[] { new ProjectOptionsPanel(context, null, project.getOptions(true)) });
		}
	}

	public void showSavedPasswords() {
		ProgramOperations.unavailable("Saved Passwords...");
	}
}
