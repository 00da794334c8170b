/*
 * A lazily created singleton whose getters hand out settings in three ways. Some return cached
 * holders, made on first use under the instance lock. Many are aliases that return the same
 * UserPreferences or UserSettings object under another name. The rest build fresh wrapper objects
 * (the v package types, StoredOption, RecentProjects) over those two on every call. Holders built
 * over the preferences call getPreferences first, so the preferences always exist before them, and
 * closeApplication ends the run in a fixed order.
 */
package icons;

import java.awt.Frame;

import v.CodeTemplate;
import v.CurrencySettings;
import v.DisplaySettings;
import v.EditorSettings;
import v.GeneralSettings;
import v.LanguageList;
import v.ModelSettings;
import v.NamedEntryRegistry;
import v.PaletteSettings;
import v.SettingsGroup;
import v.StereotypeList;
import v.ViewModeSettings;

/**
 * The application's settings and services, one of each for the running program: the user's
 * settings (window, perspectives, diagram defaults), preferences and options, and the look and
 * feel. Each is created on first use and read from its file in the application folder.
 */
public class AppContext2 {
	/**
	 * Made by the first getInstance call; get and getCurrent return the same object.
	 */
	private static AppContext2 instance;

	private UserSettings settings;
	private UserPreferences preferences;
	private LookAndFeelSettings lookAndFeel;
	private ApplicationSettings applicationSettings;
	private UsageTracker usageTracker;
	private SpellCheckSettings spellCheckSettings;
	private RecordEditorSettings recordEditorSettings;
	private QualityChecker qualityChecker;
	private ProcedureEditor procedureEditor;
	private IdFormatSet idFormats;
	private RequirementIdSettings requirementIdSettings;
	/**
	 * These three are made with the instance and kept for its whole life, unlike the lazily made
	 * fields around them.
	 */
	private final PresentationControl presentationControl = new PresentationControl();
	private final ProfileManager profileManager = new ProfileManager();
	private final ProjectStatus projectStatus = new ProjectStatus();
	private ModelSettings modelSettings;

	protected AppContext2() {
	}

	public static synchronized AppContext2 getInstance() {
		if (instance == null) {
			instance = new AppContext2();
		}
		return instance;
	}

	public static AppContext2 getCurrent() {
		return getInstance();
	}

	public static AppContext2 get() {
		return getInstance();
	}

	public synchronized UserSettings getSettings() {
		// Only the first call constructs the settings, and the getter is synchronized, so
		// concurrent first calls share one object.
		if (settings == null) {
			settings = new UserSettings();
		}
		return settings;
	}

	/** The style new use case diagrams start with. */
	public UserSettings getStyleSettings() {
		// Returns the single user settings object itself, not a separate style holder.
		return getSettings();
	}

	public DefaultTextStyle getDefaultTextStyle() {
		// Returns the user settings object itself, which is also a DefaultTextStyle.
		return getSettings();
	}

	public ClientSettings getClientSettings() {
		// The same preferences object, seen as ClientSettings; getDiagramOptions below returns it
		// as DiagramOptions.
		return getPreferences();
	}

	public DiagramOptions getDiagramOptions() {
		return getPreferences();
	}

	/** The saved window layouts (perspectives) by name. */
	public UserSettings.Layouts getLayoutSettings() {
		// Each call creates a new inner Layouts object bound to the one user settings object.
		return getSettings().new Layouts();
	}

	public UserSettings getUserSettings() {
		return getSettings();
	}

	public synchronized UserPreferences getPreferences() {
		// Synchronized like getSettings, so every alias below reaches one shared preferences
		// object.
		if (preferences == null) {
			preferences = new UserPreferences();
		}
		return preferences;
	}

	public DatePreferences getDatePreferences() {
		// From here down to getFeatures, every getter returns this same preferences object under
		// another name, so a change made through one shows through all of them.
		return getPreferences();
	}

	public UserPreferences getOptions() {
		return getPreferences();
	}

	public UserPreferences getGeneralOptions() {
		return getPreferences();
	}

	public UserPreferences getConfig() {
		return getPreferences();
	}

	public UserPreferences getConfiguration() {
		return getPreferences();
	}

	public UserPreferences getUseCaseSettings() {
		return getPreferences();
	}

	public UserPreferences getUiSettings() {
		return getPreferences();
	}

	public UserPreferences getQualityOptions() {
		return getPreferences();
	}

	public UserPreferences getProjectSettings() {
		return getPreferences();
	}

	public UserPreferences getAppearanceOptions() {
		return getPreferences();
	}

	public UserPreferences getEdition() {
		return getPreferences();
	}

	public UserPreferences getFeatures() {
		return getPreferences();
	}

	/** The project opened last and the build that ran last (recorded when the program ends). */
	public UserPreferences getApplicationState() {
		return getPreferences();
	}

	/** The project files opened last (see AppState.connect). */
	public RecentProjects getRecentProjects() {
		// Builds a new wrapper over the shared preferences on each call, so callers need not keep
		// it.
		return new RecentProjects(getPreferences());
	}

	/** Whether the hint over the link field is still to be shown (it shows once). */
	public StoredOption getOverlayOption() {
		// Each call wraps the same key of the shared preferences, with true as its default.
		return new StoredOption(getPreferences(), "preferences.linkOverlayHint", true);
	}

	public synchronized LookAndFeelSettings getLookAndFeel() {
		if (lookAndFeel == null) {
			lookAndFeel = new LookAndFeelSettings();
		}
		return lookAndFeel;
	}

	public synchronized ApplicationSettings getApplicationSettings() {
		if (applicationSettings == null) {
			applicationSettings = new ApplicationSettings();
		}
		return applicationSettings;
	}

	public synchronized UsageTracker getUsageTracker() {
		if (usageTracker == null) {
			usageTracker = new UsageTracker();
		}
		return usageTracker;
	}

	public synchronized SpellCheckSettings getSpellCheckSettings() {
		if (spellCheckSettings == null) {
			spellCheckSettings = new SpellCheckSettings();
		}
		return spellCheckSettings;
	}

	/** The user dictionaries opened last (kept with the spell-check settings). */
	public SpellCheckSettings getDictionaryStore() {
		// Returns the spell-check settings object itself, so both getters share one cached object.
		return getSpellCheckSettings();
	}

	/** Whether the table record editor is shown below entity diagrams. */
	public synchronized RecordEditorSettings getRecordEditorSettings() {
		if (recordEditorSettings == null) {
			// Built over the preferences, which getPreferences creates first if needed. The nested
			// synchronized call cannot deadlock because both calls lock this same instance and
			// Java locks are reentrant.
			recordEditorSettings = new RecordEditorSettings(getPreferences());
		}
		return recordEditorSettings;
	}

	/** The display level of the model quality checker. */
	public synchronized QualityChecker getQualityChecker() {
		if (qualityChecker == null) {
			// Made once, like the other holders, and kept for the whole run.
			qualityChecker = new QualityChecker(getPreferences());
		}
		return qualityChecker;
	}

	/** The ID formats of the model element types (ID generator options). */
	public synchronized IdFormatSet getIdFormats() {
		if (idFormats == null) {
			// Cached after the first call, so every caller sees the same formats.
			idFormats = new IdFormatSet(getPreferences());
		}
		return idFormats;
	}

	/** The ID format given to new requirements. */
	public synchronized RequirementIdSettings getRequirementIdSettings() {
		if (requirementIdSettings == null) {
			requirementIdSettings = new RequirementIdSettings(getPreferences());
		}
		return requirementIdSettings;
	}

	/** Whether the procedure editor and animation panel are shown below process diagrams. */
	public synchronized ProcedureEditor getProcedureEditor() {
		if (procedureEditor == null) {
			// Made once over the shared preferences and reused by every later call.
			procedureEditor = new ProcedureEditor(getPreferences());
		}
		return procedureEditor;
	}

	/** The language database code is made for. */
	public AppPreferences getAppPreferences() {
		// The same preferences object, seen as AppPreferences.
		return getPreferences();
	}

	/** What the user last did in panes that remember it (e.g. the details tab selected last). */
	public UserSettings getHistory() {
		return getSettings();
	}

	/** What the menus need to know of the open project. */
	public ProjectStatus getProject() {
		return projectStatus;
	}

	/** The open project as the menus see it. */
	public static class ProjectStatus {

		/** How many projects are loaded: 1 while a project is open, else 0. */
		public int getLoadedModelCount() {
			// Reads the session on each call, so the count follows opening and closing without
			// notification.
			return AppState.getInstance().isProjectOpen() ? 1 : 0;
		}

		/** Whether use case modelling (use case and actor lists) is available for projects. */
		public boolean hasUseCases() {
			// A compile-time feature flag, the same for every project.
			return Features.useCasesGrid;
		}
	}

	/** The diagram profiles (diagram types offered together). */
	public ProfileManager getProfileManager() {
		return profileManager;
	}

	/** Switches presentation mode (the diagram shown alone for presenting). */
	public PresentationControl getPresentationControl() {
		return presentationControl;
	}

	/** Presentation mode on and off; it is the application's PRESENTATION mode. */
	public static class PresentationControl {

		public boolean isActive() {
			// Reads the mode from AppContext, so this and AppContext.isPresentation always agree.
			return AppContext.getInstance().isPresentation();
		}

		public void setActive(boolean active) {
			// Writes the PRESENTATION mode directly; nothing else is told of the change here.
			AppContext.getInstance().setMode(AppContext.PRESENTATION, active);
		}
	}

	/** The model part of the settings: its format version (see v.ModelVersions), element kinds and fields. */
	public synchronized ModelSettings getModel() {
		if (modelSettings == null) {
			// Built once over the user settings; later calls return the same object.
			modelSettings = new ModelSettings(getSettings());
		}
		return modelSettings;
	}

	/** The diagram defaults, kept with the user's settings. */
	public DiagramSettings getDiagramSettings() {
		return getSettings();
	}

	/** The languages code is generated for. */
	public LanguageList getLanguages() {
		// From here to the palette getters, each getter makes a new wrapper over the shared user
		// settings on every call, so wrappers may be thrown away without losing state.
		return new LanguageList(getSettings());
	}

	public DisplaySettings getDisplaySettings() {
		return new DisplaySettings(getSettings());
	}

	public EditorSettings getEditorSettings() {
		return new EditorSettings(getSettings());
	}

	public StereotypeList getStereotypes() {
		return new StereotypeList(getSettings());
	}

	public NamedEntryRegistry getEntryRegistry() {
		return new NamedEntryRegistry(getSettings());
	}

	public ViewModeSettings getViewSettings() {
		return new ViewModeSettings(getSettings());
	}

	public GeneralSettings getGeneralSettings() {
		return new GeneralSettings(getSettings());
	}

	public CurrencySettings getCurrencySettings() {
		return new CurrencySettings(getSettings());
	}

	public SettingsGroup getFontSettings() {
		// The SettingsGroup getters differ only in the section name they pass, e.g. "fonts" or
		// "colors".
		return new SettingsGroup(getSettings(), "fonts");
	}

	public SettingsGroup getFormatSettings() {
		return new SettingsGroup(getSettings(), "format");
	}

	public SettingsGroup getColorSettings() {
		return new SettingsGroup(getSettings(), "colors");
	}

	public SettingsGroup getPrintSettings() {
		return new SettingsGroup(getSettings(), "print");
	}

	public SettingsGroup getExportSettings() {
		return new SettingsGroup(getSettings(), "export");
	}

	public SettingsGroup getGridSettings() {
		return new SettingsGroup(getSettings(), "grid");
	}

	public SettingsGroup getShapeSettings() {
		return new SettingsGroup(getSettings(), "shapes");
	}

	public SettingsGroup getTextSettings() {
		return new SettingsGroup(getSettings(), "text");
	}

	public SettingsGroup getLinkSettings() {
		return new SettingsGroup(getSettings(), "links");
	}

	public PaletteSettings getPrimaryPaletteSettings() {
		// The palette getters likewise differ only in the palette name: "primary", "secondary" or
		// "extra".
		return new PaletteSettings(getSettings(), "primary");
	}

	public PaletteSettings getSecondaryPaletteSettings() {
		return new PaletteSettings(getSettings(), "secondary");
	}

	public PaletteSettings getExtraPaletteSettings() {
		return new PaletteSettings(getSettings(), "extra");
	}

	/** The body generated for a new Java operation. */
	public CodeTemplate getJavaTemplate() {
		// The text passed in uses the {class} and {operation} placeholders, and the C++ one joins
		// them with :: instead of a dot.
		return new CodeTemplate(getSettings(), "java",
			"// TODO - implement {class}.{operation}\nthrow new UnsupportedOperationException();");
	}

	/** The body generated for a new C++ operation. */
	public CodeTemplate getCppTemplate() {
		return new CodeTemplate(getSettings(), "cpp",
			"// TODO - implement {class}::{operation}\nthrow \"Not yet implemented\";");
	}

	/** Ends the program: writes all settings, closes every window and exits. */
	public void closeApplication() {
		// Set first, so code that checks isShuttingDown during the closing event and the saving
		// can tell the program is ending.
		AppContext.getInstance().setShuttingDown(true);
		// the main frame's listeners keep its layout and state before the settings are saved
		FrameEvent.getDispatcher().fireApplicationClosing(FrameEvent.getInstance().getFrame());
		// Records the running build in the preferences before they are saved.
		getPreferences().setVersion(ProductInfo.buildDate);
		SettingsStore.saveAll();
		// Windows are disposed only after saving, and System.exit then ends the JVM even if other
		// threads are still running.
		for (Frame frame : Frame.getFrames()) {
			frame.dispose();
		}
		System.exit(0);
	}

	/** The options of the story editors. */
	public EditorOptions getEditorOptions() {
		// Not held by this class; each call asks EditorOptions.getInstance.
		return EditorOptions.getInstance();
	}
}
