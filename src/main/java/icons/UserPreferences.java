/*
 * Stores each option as a "preferences."-prefixed key in the properties store that the base class
 * opens under FILE_NAME. Every getter gives a fixed default for a missing key, and every setter
 * writes straight back to that store. Byte options are kept as ints and cast on reading. The
 * edition checks read static flags of Features at call time and store nothing. The shared instance
 * comes from AppContext2, and the diagram and view views are thin wrappers made over this object
 * on each call.
 */
package icons;

/**
 * The user's preferences and application options, kept in preferences.properties of the
 * application folder: dates, zoom, rulers and guides, split positions, name display modes,
 * documentation templates and numbering, instant reverse, proxy, quality threshold... Options
 * that depend on the edition (use cases, XPDL, glossary) are read from Features.
 */
public class UserPreferences extends DatePreferences implements ClientSettings, DiagramOptions, AppPreferences {
	public static final String FILE_NAME = "preferences.properties";

	public UserPreferences() {
		super(FILE_NAME);
	}

	/**
	 * Returns the object AppContext2 holds; calling the constructor instead gives a separate
	 * object over the same file name.
	 */
	public static UserPreferences getInstance() {
		return AppContext2.getInstance().getPreferences();
	}

	public DiagramPreferences getDiagramPreferences() {
		// No caching: each call wraps this object in a new DiagramPreferences, and
		// getViewPreferences does the same with a new ViewPreferences.
		return new DiagramPreferences(this);
	}

	public ViewPreferences getViewPreferences() {
		return new ViewPreferences(this);
	}

	public boolean supportsUseCaseModeling() {
		// Read at each call, so the answer follows Features.editingEnabled as it is now;
		// isUseCaseEnabled gives the same value.
		return Features.editingEnabled;
	}

	public boolean isUseCaseEnabled() {
		return supportsUseCaseModeling();
	}

	public boolean isXpdlEnabled() {
		// isXpdlEnabled, supportsXpdl and isXpdlSupported all come down to Features.umlModel.
		return Features.umlModel;
	}

	public boolean supportsXpdl() {
		return isXpdlEnabled();
	}

	public boolean isXpdlSupported() {
		return isXpdlEnabled();
	}

	/** The glossary is part of the edition. */
	public boolean isFeatureEnabled() {
		return Features.glossaryEnabled;
	}

	public String[] getNumberingPrefixes() {
		// Shares its key with setNumberingPrefixes; the array is stored and returned as strings
		// with no parsing.
		return getStrings("documentation.numberingPrefixes");
	}

	public void setNumberingPrefixes(String[] prefixes) {
		setStrings("documentation.numberingPrefixes", prefixes);
	}

	/** Numbering levels stored as "1,2,3"; null when absent. */
	public int[] getNumberingLevels() {
		// Parts ["1","x","3"] give [1,0,3]: the bad part is logged and its slot keeps the 0 the
		// new array starts with.
		String[] parts = getStrings("documentation.numberingLevels");
		if (parts == null) {
			// A missing key gives null rather than an empty array, so callers can tell "never set"
			// from "set to none".
			return null;
		}
		int[] levels = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			try {
				// Blanks around a part are trimmed first, so " 2" reads as 2.
				levels[i] = Integer.parseInt(parts[i].trim());
			}
			catch (NumberFormatException e) {
				// The loop carries on after a bad part, so one bad entry never loses the others.
				ErrorLogger.warn("Bad numbering level: " + parts[i]);
			}
		}
		return levels;
	}

	public void setNumberingLevels(int[] levels) {
		// Null is passed on to setStrings for the key, so it does not fall through to the loop,
		// which would fail on levels.length.
		if (levels == null) {
			setStrings("documentation.numberingLevels", null);
			return;
		}
		// [1,2,3] is written as the strings "1","2","3", the form getNumberingLevels parses back.
		String[] parts = new String[levels.length];
		for (int i = 0; i < levels.length; i++) {
			parts[i] = String.valueOf(levels[i]);
		}
		setStrings("documentation.numberingLevels", parts);
	}


	public byte getDefaultZoomType() {
		// The option is stored as an int and the cast keeps only the low 8 bits, so a stored 300
		// reads back as 44; the other byte getters here behave the same way.
		return (byte) getInt("preferences.defaultZoomType", 0);
	}

	public void setDefaultZoomType(byte value) {
		setInt("preferences.defaultZoomType", value);
	}

	public int getDescriptionDividerLocation() {
		// Gives -1 when no location was ever stored; the list divider below uses the same default.
		return getInt("preferences.descriptionDividerLocation", -1);
	}

	public void setDescriptionDividerLocation(int value) {
		setInt("preferences.descriptionDividerLocation", value);
	}

	public int getListDividerLocation() {
		return getInt("preferences.listDividerLocation", -1);
	}

	public void setListDividerLocation(int value) {
		setInt("preferences.listDividerLocation", value);
	}

	public byte getNicknameApplyPolicy() {
		// Gives 0 when the key is missing; the setter widens the byte back to an int.
		return (byte) getInt("preferences.nicknameApplyPolicy", 0);
	}

	public void setNicknameApplyPolicy(byte value) {
		setInt("preferences.nicknameApplyPolicy", value);
	}

	public boolean isShowRulers() {
		return getBoolean("preferences.showRulers", false);
	}

	public void setShowRulers(boolean value) {
		setBoolean("preferences.showRulers", value);
	}

	/** Whether the editor pane is to be shown (stored only; the main window reads its own state). */
	public void setEditorVisible(boolean value) {
		setBoolean("preferences.editorVisible", value);
	}

	public boolean isShowTips() {
		// Tips, the status bar and guides default to shown; rulers default to hidden.
		return getBoolean("preferences.showTips", true);
	}

	public void setShowTips(boolean value) {
		setBoolean("preferences.showTips", value);
	}

	public boolean isShowStatusBar() {
		return getBoolean("preferences.showStatusBar", true);
	}

	public void setShowStatusBar(boolean value) {
		setBoolean("preferences.showStatusBar", value);
	}

	public boolean isShowGuides() {
		return getBoolean("preferences.showGuides", true);
	}

	public void setShowGuides(boolean value) {
		setBoolean("preferences.showGuides", value);
	}

	public boolean isNeverDeleteWithViews() {
		return getBoolean("preferences.neverDeleteWithViews", false);
	}

	public void setNeverDeleteWithViews(boolean value) {
		setBoolean("preferences.neverDeleteWithViews", value);
	}

	public int getUserLevel() {
		return getInt("preferences.userLevel", 0);
	}

	public void setUserLevel(int value) {
		setInt("preferences.userLevel", value);
	}

	public boolean isShowingOwner() {
		return getBoolean("preferences.showingOwner", false);
	}

	public void setShowingOwner(boolean value) {
		setBoolean("preferences.showingOwner", value);
	}

	public int getEnterKeyBehavior() {
		// The only behaviour option here whose default is 1 rather than 0.
		return getInt("preferences.enterKeyBehavior", 1);
	}

	public void setEnterKeyBehavior(int value) {
		setInt("preferences.enterKeyBehavior", value);
	}

	/** The Doc. Composer's template folder; by default the resources' Report/Default folder. */
	public String getTemplateFolder() {
		// The %resource_dir% placeholder is returned as it is; nothing here expands it.
		return getString("preferences.templateFolder", "%resource_dir%/Report/Default");
	}

	public void setTemplateFolder(String value) {
		setString("preferences.templateFolder", value);
	}

	public boolean isShowCoverPageWarning() {
		return getBoolean("preferences.showCoverPageWarning", true);
	}

	public void setShowCoverPageWarning(boolean value) {
		setBoolean("preferences.showCoverPageWarning", value);
	}

	public int getNumberingKind() {
		return getInt("preferences.numberingKind", 0);
	}

	public void setNumberingKind(int value) {
		setInt("preferences.numberingKind", value);
	}

	public boolean isInstantReverseEnabled() {
		return getBoolean("preferences.instantReverseEnabled", true);
	}

	public void setInstantReverseEnabled(boolean value) {
		setBoolean("preferences.instantReverseEnabled", value);
	}

	public boolean isShowDialogAfterReverse() {
		return getBoolean("preferences.showDialogAfterReverse", true);
	}

	public void setShowDialogAfterReverse(boolean value) {
		setBoolean("preferences.showDialogAfterReverse", value);
	}

	public boolean isNameCompletionEnabled() {
		return getBoolean("preferences.nameCompletionEnabled", true);
	}

	public void setNameCompletionEnabled(boolean value) {
		setBoolean("preferences.nameCompletionEnabled", value);
	}

	public byte getBusinessRuleNameMode() {
		return (byte) getInt("preferences.businessRuleNameMode", 0);
	}

	public void setBusinessRuleNameMode(byte value) {
		setInt("preferences.businessRuleNameMode", value);
	}

	public byte getActorNameMode() {
		return (byte) getInt("preferences.actorNameMode", 0);
	}

	public void setActorNameMode(byte value) {
		setInt("preferences.actorNameMode", value);
	}

	public byte getUseCaseNameMode() {
		return (byte) getInt("preferences.useCaseNameMode", 0);
	}

	public void setUseCaseNameMode(byte value) {
		setInt("preferences.useCaseNameMode", value);
	}

	public byte getRequirementNameMode() {
		return (byte) getInt("preferences.requirementNameMode", 0);
	}

	public void setRequirementNameMode(byte value) {
		setInt("preferences.requirementNameMode", value);
	}

	public String getProxyHost() {
		// Host, user and password default to null and the port to 0 when nothing was stored.
		return getString("preferences.proxyHost", null);
	}

	public void setProxyHost(String value) {
		setString("preferences.proxyHost", value);
	}

	public int getProxyPort() {
		return getInt("preferences.proxyPort", 0);
	}

	public void setProxyPort(int value) {
		setInt("preferences.proxyPort", value);
	}

	public String getProxyUser() {
		return getString("preferences.proxyUser", null);
	}

	public void setProxyUser(String value) {
		setString("preferences.proxyUser", value);
	}

	public String getProxyPassword() {
		return getString("preferences.proxyPassword", null);
	}

	public void setProxyPassword(String value) {
		setString("preferences.proxyPassword", value);
	}

	public boolean isRibbonMinimized() {
		return getBoolean("preferences.ribbonMinimized", false);
	}

	public void setRibbonMinimized(boolean value) {
		setBoolean("preferences.ribbonMinimized", value);
	}

	public int getEditMode() {
		return getInt("preferences.editMode", 0);
	}

	public void setEditMode(int value) {
		setInt("preferences.editMode", value);
	}

	public int getThreshold() {
		return getInt("preferences.threshold", 0);
	}

	public void setThreshold(int value) {
		setInt("preferences.threshold", value);
	}

	public int getThemeId() {
		return getInt("preferences.themeId", 0);
	}

	public void setThemeId(int value) {
		setInt("preferences.themeId", value);
	}

	public boolean isOpenLastProject() {
		return getBoolean("preferences.openLastProject", true);
	}

	public void setOpenLastProject(boolean value) {
		setBoolean("preferences.openLastProject", value);
	}

	public int getDefaultDetailsTab() {
		// -1 when no tab was chosen yet.
		return getInt("preferences.defaultDetailsTab", -1);
	}

	public void setDefaultDetailsTab(int value) {
		setInt("preferences.defaultDetailsTab", value);
	}

	public int getConversationFontSize() {
		// Defaults to 12 when unset.
		return getInt("preferences.conversationFontSize", 12);
	}

	public void setConversationFontSize(int value) {
		setInt("preferences.conversationFontSize", value);
	}

	public String getPath() {
		return getString("preferences.path", null);
	}

	public void setPath(String value) {
		setString("preferences.path", value);
	}
	public int getFlowFirstColumnWidth() {
		// The two flow columns and the two extension columns each default to 60 when unset.
		return getInt("preferences.flowFirstColumnWidth", 60);
	}

	public void setFlowFirstColumnWidth(int width) {
		setInt("preferences.flowFirstColumnWidth", width);
	}

	public int getFlowSecondColumnWidth() {
		return getInt("preferences.flowSecondColumnWidth", 60);
	}

	public void setFlowSecondColumnWidth(int width) {
		setInt("preferences.flowSecondColumnWidth", width);
	}

	public int getExtensionFirstColumnWidth() {
		return getInt("preferences.extensionFirstColumnWidth", 60);
	}

	public void setExtensionFirstColumnWidth(int width) {
		setInt("preferences.extensionFirstColumnWidth", width);
	}

	public int getExtensionSecondColumnWidth() {
		return getInt("preferences.extensionSecondColumnWidth", 60);
	}

	public void setExtensionSecondColumnWidth(int width) {
		setInt("preferences.extensionSecondColumnWidth", width);
	}

	/** How user names are shown: 0 the name, 1 the nickname. */
	public byte getUserNameDisplay() {
		// Same codes as UserNameDisplayDialog's selection, 0 for name and 1 for nickname; a stored
		// value is cast to byte like the other modes.
		return (byte) getInt("preferences.userNameDisplay", 0);
	}

	public void setUserNameDisplay(byte display) {
		setInt("preferences.userNameDisplay", display);
	}
	/** The project opened last (see RecentProjects); null when none was. */
	public String getLastProjectPath() {
		// Makes a new RecentProjects over these preferences on each call; a null list and an empty
		// list both give null.
		String[] paths = new RecentProjects(this).getPaths();
		return paths == null || paths.length == 0 ? null : paths[0];
	}

	/** Whether the program looks for a newer version by itself. */
	public boolean isAutoUpdate() {
		return getBoolean("preferences.autoUpdate", true);
	}

	public void setAutoUpdate(boolean value) {
		setBoolean("preferences.autoUpdate", value);
	}

	/** The build (date) of the program that ran last on this user's settings; null before any ran. */
	public String getVersion() {
		// The key is "preferences.lastRunVersion", although the methods are named getVersion and
		// setVersion.
		return getString("preferences.lastRunVersion", null);
	}

	/** Records the running program's build as the one that ran last. */
	public void setVersion(String build) {
		setString("preferences.lastRunVersion", build);
	}

	/** Whether the table record editor is shown below an entity diagram. */
	public boolean isShowTableRecordEditor() {
		return getBoolean("preferences.showTableRecordEditor", false);
	}

	public void setShowTableRecordEditor(boolean value) {
		setBoolean("preferences.showTableRecordEditor", value);
	}

	/** Whether the procedure editor is shown below a business process diagram. */
	public boolean isProcedureEditorShown() {
		return getBoolean("preferences.showProcedureEditor", false);
	}

	public void setProcedureEditorShown(boolean value) {
		setBoolean("preferences.showProcedureEditor", value);
	}

	/** Whether the animation panel is shown below a business process diagram. */
	public boolean isAnimationPanelShown() {
		return getBoolean("preferences.showAnimationPanel", false);
	}

	public void setAnimationPanelShown(boolean value) {
		setBoolean("preferences.showAnimationPanel", value);
	}

	/** The lowest model quality score shown (0 shows all, 100 only excellent). */
	public int getQualityDisplayLevel() {
		// Defaults to 0, which shows everything.
		return getInt("preferences.qualityDisplayLevel", 0);
	}

	public void setQualityDisplayLevel(int value) {
		setInt("preferences.qualityDisplayLevel", value);
	}

	/** The language database code is made for: 0 Java, 1 .NET, 2 PHP, 3 Enterprise Objects. */
	public byte getLanguage() {
		// Stored under "preferences.databaseLanguage" and cast to byte on reading, like the other
		// byte options.
		return (byte) getInt("preferences.databaseLanguage", 0);
	}

	public void setLanguage(byte value) {
		setInt("preferences.databaseLanguage", value);
	}
}
