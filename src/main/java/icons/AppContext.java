/*
 * A lazily created singleton holds a map from mode name to flag, and getInstance, current,
 * getCurrent, getState and getSettings all return that same object. The constructor sets every
 * default, and a system property named "app." plus the mode name overrides it. isMode and setMode
 * are synchronized on the instance, so all threads work on one consistent map. The remaining
 * getters pass through to AppState, AppContext2, LicenseService, ProductInfo, Features and OsUtil
 * and keep no state of their own, apart from the panel factory and project manager.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

/**
 * How the program runs: its modes (batch, embedded in an IDE, read-only, presentation, classic
 * windows, ...) and its life cycle (initialized, shutting down). Each mode has a default, may be
 * set at start with the system property "app.MODE" (e.g. -Dapp.batchMode=true) and is changed
 * with setMode. Project and licence questions are answered from AppState and LicenseService.
 */
public class AppContext {
	public static final String BATCH_MODE = "batchMode";
	public static final String EMBEDDED = "embedded";
	public static final String LEGACY_MODE = "legacyMode";
	public static final String CLASSIC_MODE = "classicMode";
	public static final String RESTRICTED = "restricted";
	public static final String LIGHTWEIGHT = "lightweight";
	public static final String PRESENTATION = "presentation";
	public static final String SHUTTING_DOWN = "shuttingDown";
	public static final String READ_ONLY = "readOnly";
	public static final String INITIALIZED = "initialized";
	public static final String LAYOUT_PERSISTED = "layoutPersisted";
	public static final String DEMO = "demo";
	public static final String UI_REFRESH_ENABLED = "uiRefreshEnabled";
	public static final String UI_LOCKED = "uiLocked";
	public static final String SPRINT_ENABLED = "sprintEnabled";
	public static final String SAVE_ON_CHANGE = "saveOnChange";
	public static final String NOTICE_SUPPRESSED = "noticeSuppressed";
	public static final String INTERFACE_AWARE = "interfaceAware";
	public static final String FOCUS_REQUESTED = "focusRequested";
	public static final String DOCUMENTATION_PANE_MONITORED = "documentationPaneMonitored";
	public static final String CUSTOM_LOOK_AND_FEEL = "customLookAndFeel";
	public static final String APPEARANCE_DIALOG_PENDING = "appearanceDialogPending";
	public static final String LOCKED = "locked";
	public static final String RESTORE_ENABLED = "restoreEnabled";
	public static final String RIBBON_MODE = "ribbonMode";
	public static final String AD_HOC_MODE = "adHocMode";
	public static final String SOURCE_TREE = "sourceTree";
	public static final String SHIFT_FOR_MINUS = "shiftForMinus";

	/**
	 * Created by the first getInstance call and never replaced afterwards.
	 */
	private static AppContext instance;

	/**
	 * Holds only keys set by the constructor or by setMode; a name never set reads as false.
	 */
	private final Map<String, Boolean> modes = new HashMap<String, Boolean>();

	protected AppContext() {
		setDefault(BATCH_MODE, false);
		setDefault(EMBEDDED, false);
		setDefault(LEGACY_MODE, false);
		setDefault(CLASSIC_MODE, false);
		setDefault(RESTRICTED, false);
		setDefault(LIGHTWEIGHT, false);
		setDefault(PRESENTATION, false);
		setDefault(SHUTTING_DOWN, false);
		// Defaults to read-only only when ProductInfo.editionCode is 1.
		setDefault(READ_ONLY, ProductInfo.editionCode == 1);
		setDefault(INITIALIZED, false);
		setDefault(LAYOUT_PERSISTED, true);
		setDefault(DEMO, false);
		setDefault(UI_REFRESH_ENABLED, true);
		setDefault(UI_LOCKED, false);
		// Copies the Features.editingEnabled value at construction; later changes to that flag do
		// not reach this mode.
		setDefault(SPRINT_ENABLED, Features.editingEnabled);
		setDefault(SAVE_ON_CHANGE, true);
		setDefault(NOTICE_SUPPRESSED, false);
		setDefault(INTERFACE_AWARE, true);
		setDefault(FOCUS_REQUESTED, true);
		setDefault(DOCUMENTATION_PANE_MONITORED, true);
		setDefault(CUSTOM_LOOK_AND_FEEL, false);
		setDefault(APPEARANCE_DIALOG_PENDING, false);
		setDefault(LOCKED, false);
		setDefault(RESTORE_ENABLED, true);
		setDefault(RIBBON_MODE, true);
		setDefault(AD_HOC_MODE, false);
		setDefault(SOURCE_TREE, false);
		setDefault(SHIFT_FOR_MINUS, false);
	}

	private void setDefault(String mode, boolean value) {
		String property = System.getProperty("app." + mode);
		// Boolean.valueOf treats only "true" (in any case) as true, so any other property value,
		// e.g. "yes", turns the mode off rather than leaving the default.
		modes.put(mode, property != null ? Boolean.valueOf(property) : Boolean.valueOf(value));
	}

	public static synchronized AppContext getInstance() {
		// Synchronized, so two threads calling at once cannot each create a context with its own
		// map.
		if (instance == null) {
			instance = new AppContext();
		}
		return instance;
	}

	public static AppContext current() {
		return getInstance();
	}

	public static AppContext getCurrent() {
		return getInstance();
	}

	/**
	 * Made once per context; every getPresenter call asks this same factory for its form panel.
	 */
	private final PanelFactory panelFactory = new PanelFactory();

	/** The presenter that shows a model element in a form: the panel factory's shared form panel. */
	public BaseElementPresenter getPresenter() {
		return panelFactory.createFormPanel();
	}

	/** The run state (presentation, shutting down, interactive...): this context. */
	public static AppContext getState() {
		return getInstance();
	}

	/** The run settings (trial, restore...): this context. */
	public static AppContext getSettings() {
		return getInstance();
	}

	public synchronized boolean isMode(String mode) {
		Boolean value = modes.get(mode);
		// A missing entry reads as false rather than throwing.
		return value != null && value.booleanValue();
	}

	public synchronized void setMode(String mode, boolean value) {
		// Replaces both the default and any system property value for the rest of the run; any
		// name is accepted, not only the constants above.
		modes.put(mode, Boolean.valueOf(value));
	}

	public boolean isBatchMode() {
		return isMode(BATCH_MODE);
	}

	public void setBatchMode(boolean value) {
		setMode(BATCH_MODE, value);
	}

	/** Runs inside an IDE rather than as its own application. */
	public boolean isEmbedded() {
		return isMode(EMBEDDED);
	}

	public void setEmbedded(boolean value) {
		setMode(EMBEDDED, value);
	}

	public boolean isStandalone() {
		// Always the opposite of the embedded mode; there is no separate flag.
		return !isEmbedded();
	}

	/** A user is there to answer dialogs: not in batch mode. */
	public boolean isInteractive() {
		// Always the opposite of batch mode.
		return !isBatchMode();
	}

	/** Started by an Eclipse-based launcher. */
	public boolean hasEclipseLauncher() {
		// Checks only that the property exists, whatever its value.
		return System.getProperty("eclipse.launcher") != null;
	}

	/** Runs from the development tree, whose resources lie in "sde" under the working folder. */
	public boolean isSourceTree() {
		return isMode(SOURCE_TREE);
	}

	/** Shortcuts use the Command (meta) key, as on macOS. */
	public boolean usesMetaShortcuts() {
		return OsUtil.isMac();
	}

	/** The keyboard gives '-' only with Shift (mode "shiftForMinus"). */
	public boolean requiresShiftForMinus() {
		return isMode(SHIFT_FOR_MINUS);
	}

	public boolean isLegacyMode() {
		return isMode(LEGACY_MODE);
	}

	public boolean isClassicMode() {
		return isMode(CLASSIC_MODE);
	}

	public boolean isRestricted() {
		return isMode(RESTRICTED);
	}

	public boolean isLightweight() {
		return isMode(LIGHTWEIGHT);
	}

	public boolean isPresentation() {
		return isMode(PRESENTATION);
	}

	public boolean isShuttingDown() {
		return isMode(SHUTTING_DOWN);
	}

	public void setShuttingDown(boolean value) {
		setMode(SHUTTING_DOWN, value);
	}

	public boolean isReadOnly() {
		return isMode(READ_ONLY);
	}

	public boolean isInitialized() {
		return isMode(INITIALIZED);
	}

	public void setInitialized(boolean value) {
		setMode(INITIALIZED, value);
	}

	public boolean isLayoutPersisted() {
		return isMode(LAYOUT_PERSISTED);
	}

	public boolean isDemo() {
		return isMode(DEMO);
	}

	public boolean isUiRefreshEnabled() {
		return isMode(UI_REFRESH_ENABLED);
	}

	public boolean isUiLocked() {
		return isMode(UI_LOCKED);
	}

	public boolean isSprintEnabled() {
		return isMode(SPRINT_ENABLED);
	}

	public boolean isSaveOnChange() {
		return isMode(SAVE_ON_CHANGE);
	}

	public boolean isNoticeSuppressed() {
		return isMode(NOTICE_SUPPRESSED);
	}

	public boolean isInterfaceAware() {
		return isMode(INTERFACE_AWARE);
	}

	public boolean isFocusRequested() {
		return isMode(FOCUS_REQUESTED);
	}

	public boolean isDocumentationPaneMonitored() {
		return isMode(DOCUMENTATION_PANE_MONITORED);
	}

	public boolean isCustomLookAndFeel() {
		return isMode(CUSTOM_LOOK_AND_FEEL);
	}

	public boolean isAppearanceDialogPending() {
		return isMode(APPEARANCE_DIALOG_PENDING);
	}

	/** Diagrams can't be changed while locked (e.g. during a teamwork operation). */
	public boolean isLocked() {
		// True if either this context's LOCKED mode or the session's own lock is set, so clearing
		// the mode alone does not unlock.
		return isMode(LOCKED) || AppState.getInstance().isLocked();
	}

	public boolean isRestoreEnabled() {
		return isMode(RESTORE_ENABLED);
	}

	public boolean isTrial() {
		// Asks the licence state on each call; the answer is not cached in the mode map.
		return LicenseState.isTrial();
	}

	public boolean supportsEjb() {
		return Features.ejb;
	}

	/** The product family code (see ProductInfo.edition). */
	public char getEdition() {
		return ProductInfo.edition;
	}

	/** The session and the services the host registered with it. */
	public Workspace getWorkspace() {
		return Workspace.getInstance();
	}

	public DiagramManager getDiagramManager() {
		return AppState.getInstance().getDiagramManager();
	}

	/**
	 * Created once per context, so repeated getProjectManager calls share one manager.
	 */
	private final AppProjectManager projectManager = new AppProjectManager();

	/** Access to the open project for actions that add to it. */
	public AppProjectManager getProjectManager() {
		return projectManager;
	}

	public boolean isProjectOpened() {
		// Asks the session each time, so the answer follows opening and closing without any event.
		return AppState.getInstance().isProjectOpen();
	}

	public boolean isProjectLoaded() {
		// Both this and isOpened are the same check as isProjectOpened.
		return isProjectOpened();
	}

	public boolean isOpened() {
		return isProjectOpened();
	}

	/** The program runs on an active licence (including an evaluation). */
	public boolean checkLicensed() {
		return LicenseService.isLicenseActive();
	}

	public boolean checkConnected() {
		return AppState.getInstance().isConnected();
	}

	public UserPreferences getPreferences() {
		// Delegates to the AppContext2 singleton, so both contexts share one preferences object;
		// getOptions returns the same object.
		return AppContext2.getInstance().getPreferences();
	}

	public v.ViewModeSettings getViewSettings() {
		// AppContext2 builds a new ViewModeSettings over the user settings on every call, so this
		// returns a new object each time.
		return AppContext2.getInstance().getViewSettings();
	}

	public UserPreferences getOptions() {
		return AppContext2.getInstance().getPreferences();
	}

	/** The icon of the program's own actions. */
	public Icon getIcon() {
		// The icon comes from IconLoader on each call; this context holds no icon.
		return IconLoader.getDefaultIcon();
	}
}
