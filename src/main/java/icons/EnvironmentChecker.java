/*
 * Stateless static predicates over AppContext, the style in the user settings and the operating
 * system. Several are aliases that return the same flag under another name, so each answer changes
 * only when its source changes.
 */
package icons;

/**
 * Questions about the user interface the program runs with: ribbon or menus, sleek or classic
 * style, inside an IDE or on its own (see AppContext for the modes and UserSettings for the style).
 */
public class EnvironmentChecker {
	private EnvironmentChecker() {
	}

	/** The main window has the ribbon (and docks the message and documentation panes itself). */
	public static boolean isRibbonMode() {
		return AppContext.getInstance().isMode(AppContext.RIBBON_MODE);
	}

	public static boolean isAvailable() {
		// isAvailable and isWindowsApp both simply return the ribbon mode flag.
		return isRibbonMode();
	}

	/** The menus have a "Window" menu (ribbon) rather than "Tools". */
	public static boolean isWindowsApp() {
		return isRibbonMode();
	}

	/** The sleek interface style (see UserSettings.getStyle). */
	public static boolean isSleek() {
		return AppContext2.getInstance().getSettings().getStyle() == 1;
	}

	/** Panels get overlay toolbars: the sleek style. */
	public static boolean isSupported() {
		// Same answer as isSleek.
		return isSleek();
	}

	/** Runs inside an IDE, whose windows hold the program's panes. */
	public static boolean isEmbedded() {
		return AppContext.getInstance().isEmbedded();
	}

	public static boolean isEmbeddedMode() {
		// isEmbeddedMode and isEnabled both return isEmbedded, which reads AppContext.isEmbedded.
		return isEmbedded();
	}

	public static boolean isEnabled() {
		return isEmbedded();
	}

	/** New glossary terms are reported instead of committed through the term command. */
	public static boolean isAdHocMode() {
		return AppContext.getInstance().isMode(AppContext.AD_HOC_MODE);
	}

	/** The use case window uses tabs with a navigator, unless the program runs lightweight. */
	public static boolean isTabStripEnabled() {
		// Tabs are off only when AppContext reports a lightweight run.
		return !AppContext.getInstance().isLightweight();
	}

	public static boolean isInteractive() {
		return AppContext.getInstance().isInteractive();
	}

	/** macOS gives the focus to a clicked ribbon button only after the click is handled. */
	public static boolean needsDeferredFocus() {
		// Depends only on the operating system, not on the interface mode.
		return OsUtil.isMac();
	}
}
