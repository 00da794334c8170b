/*
 * Keeps window layout, perspectives and diagram defaults as "user."-prefixed keys in the
 * properties store the base class opens under FILE_NAME. Some state is loaded into fields:
 * perspectives and remembered choices at construction, palette profiles and view options on first
 * request. Because these fields can be changed in place, save writes them back before the base
 * class stores the file. Perspectives have their own lock on the list, while profiles, remembered
 * choices and view options use this object's monitor. The date getters and setShowTips reach into
 * UserPreferences through AppContext2 instead of this store.
 */
package icons;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's settings, kept in user_settings.properties of the application folder: the main
 * window's bounds and state, the perspectives (saved window layouts) and the current one, the
 * toolbars, the frames of the project window, the help window, dates and the diagram defaults
 * (see DiagramSettings).
 */
public class UserSettings extends DiagramSettings implements AppSettings, DefaultTextStyle {
	/**
	 * View option keys are this prefix plus the option's property name, for example "view." +
	 * ViewOptions.RESOURCE_CENTRIC.
	 */
	private static final String VIEW_PREFIX = "view.";

	/**
	 * Created on the first getViewOptions call and reused afterwards; guarded by this object's
	 * monitor.
	 */
	private ViewOptions viewOptions;
	public static final String FILE_NAME = "user_settings.properties";

	/**
	 * The list index is the slot number in the stored keys, so the order here is the order written
	 * by storePerspectives; guarded by the list's own monitor.
	 */
	private final List<ElementHandle> perspectives = new ArrayList<ElementHandle>();
	/**
	 * The same array goes to callers, so their edits show up when save writes it back.
	 */
	private String[] rememberedChoices;
	/**
	 * Filled by getLayout and saveState; every entry is written again on each save, so later edits
	 * to a cached profile are kept. Guarded by this object's monitor.
	 */
	private final java.util.Map<String, LayoutProfile> layoutProfiles = new java.util.HashMap<String, LayoutProfile>();

	public UserSettings() {
		this(FILE_NAME);
	}

	/**
	 * Lets a subclass keep the same settings under another file name.
	 */
	protected UserSettings(String fileName) {
		super(fileName);
		// With a stored count of 2, slots "user.perspective.0." and "user.perspective.1." are
		// read; a slot with no modifiable key counts as modifiable.
		int count = getInt("user.perspectives", 0);
		for (int i = 0; i < count; i++) {
			ElementHandle handle = new ElementHandle();
			String prefix = "user.perspective." + i + ".";
			handle.setId(getString(prefix + "id", null));
			handle.setName(getString(prefix + "name", null));
			handle.setLabel(getString(prefix + "label", null));
			handle.setModifiable(getBoolean(prefix + "modifiable", true));
			perspectives.add(handle);
		}
		// Read once here; after that the field, not the key, holds the current value.
		rememberedChoices = getStrings("user.rememberedChoices");
	}

	/** Perspective handles and the remembered choices can be changed in place: store them as they are. */
	@Override
	public synchronized void save() {
		// All three write steps come before super.save, so in-place changes to handles, profiles
		// and choices are in the file it writes; called later, they would wait for the next save.
		storePerspectives();
		for (LayoutProfile profile : layoutProfiles.values()) {
			storeProfile(profile);
		}
		setStrings("user.rememberedChoices", rememberedChoices);
		super.save();
	}

	/**
	 * Puts the settings as they are now into effect: they are saved, and every listener hears
	 * that all of them may have changed (a change with no property name).
	 */
	public void apply() {
		save();
		firePropertyChange(null, null, null);
	}

	private void storePerspectives() {
		// Works on a copied array, so the list lock is not held while keys are written.
		ElementHandle[] handles = getPerspectives();
		// Only slots below the new count are written; the keys of higher slots stay as they were.
		setInt("user.perspectives", handles.length);
		for (int i = 0; i < handles.length; i++) {
			String prefix = "user.perspective." + i + ".";
			setString(prefix + "id", handles[i].getId());
			setString(prefix + "name", handles[i].getName());
			setString(prefix + "label", handles[i].getLabel());
			setBoolean(prefix + "modifiable", handles[i].isModifiable());
		}
	}

	public String getCurrentPerspectiveId() {
		return getString("user.currentPerspectiveId", null);
	}

	public void setCurrentPerspectiveId(String id) {
		setString("user.currentPerspectiveId", id);
	}

	/** The name of the current layout: the current perspective's id. */
	public String getCurrentLayoutName() {
		return getCurrentPerspectiveId();
	}

	/** The perspective with that id, or null. */
	public ElementHandle findPerspective(String id) {
		// A null id returns at once; a handle whose id is null never matches, since equals gives
		// false for null.
		if (id == null) {
			return null;
		}
		// The same lock addPerspective already holds, which is allowed because Java monitors are
		// reentrant.
		synchronized (perspectives) {
			for (ElementHandle handle : perspectives) {
				if (id.equals(handle.getId())) {
					return handle;
				}
			}
		}
		return null;
	}

	/** The saved toolbar layout profile of a diagram type, or null when none was saved. */
	public synchronized LayoutProfile getLayout(String diagramName) {
		LayoutProfile profile = layoutProfiles.get(diagramName);
		String prefix = "user.palette." + diagramName + ".";
		// A profile counts as saved only when its splitMode key exists; for "Class" that is
		// "user.palette.Class.splitMode", otherwise null is returned and nothing is cached.
		if (profile == null && getString(prefix + "splitMode", null) != null) {
			profile = new LayoutProfile(diagramName, getStrings(prefix + "defaultCategories"));
			profile.setValueList(getStrings(prefix + "tools"));
			profile.setCategories(getInt(prefix + "categories", 0));
			profile.setCategoryList(getStrings(prefix + "categoryList"));
			profile.setSplitMode(getInt(prefix + "splitMode", 0));
			profile.setExpandCategories(getStrings(prefix + "expandCategories"));
			profile.setShowCategories(getStrings(prefix + "showCategories"));
			profile.setScrollValue(getInt(prefix + "scrollValue", 0));
			// Cached, so later calls return this same object and save rewrites it.
			layoutProfiles.put(diagramName, profile);
		}
		return profile;
	}

	/** Keeps the profile; it is stored with the settings, also after later changes. */
	public synchronized void saveState(LayoutProfile profile) {
		// Replaces any cached profile of the same diagram name and writes its keys at once.
		layoutProfiles.put(profile.getDiagramName(), profile);
		storeProfile(profile);
	}

	private void storeProfile(LayoutProfile profile) {
		// Every field of the profile goes under "user.palette.<diagram name>.", the same keys
		// getLayout reads.
		String prefix = "user.palette." + profile.getDiagramName() + ".";
		setStrings(prefix + "defaultCategories", profile.getDefaultCategories());
		setStrings(prefix + "tools", profile.getValueList());
		setInt(prefix + "categories", profile.getCategories());
		setStrings(prefix + "categoryList", profile.getCategoryList());
		setInt(prefix + "splitMode", profile.getSplitMode());
		setStrings(prefix + "expandCategories", profile.getExpandCategories());
		setStrings(prefix + "showCategories", profile.getShowCategories());
		setInt(prefix + "scrollValue", profile.getScrollValue());
	}

	public int getPerspectiveCount() {
		synchronized (perspectives) {
			return perspectives.size();
		}
	}

	public ElementHandle getPerspectiveAt(int index) {
		synchronized (perspectives) {
			// An index outside 0 to count-1 throws from List.get.
			return perspectives.get(index);
		}
	}

	/**
	 * How the model explorer shows resources. Its two display options are kept with these
	 * settings: read when first asked for, written whenever they change.
	 */
	public synchronized ViewOptions getViewOptions() {
		if (viewOptions == null) {
			viewOptions = new ViewOptions();
			// With no stored key, the resource-centric view defaults to on and extra resources
			// default to off.
			viewOptions.setResourceCentric(getBoolean(VIEW_PREFIX + ViewOptions.RESOURCE_CENTRIC, true));
			viewOptions.setShowExtraResources(getBoolean(VIEW_PREFIX + ViewOptions.SHOW_EXTRA_RESOURCES, false));
			viewOptions.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
				public void propertyChange(java.beans.PropertyChangeEvent event) {
					// The key comes from the event's property name; any new value other than
					// Boolean.TRUE, null included, is stored as false.
					setBoolean(VIEW_PREFIX + event.getPropertyName(), Boolean.TRUE.equals(event.getNewValue()));
				}
			});
		}
		return viewOptions;
	}

	public ElementHandle[] getPerspectives() {
		synchronized (perspectives) {
			// The array is a copy, so changing it leaves the list alone, although the handles
			// themselves are shared.
			return perspectives.toArray(new ElementHandle[perspectives.size()]);
		}
	}

	/** Adds the perspective, or replaces the one with the same id. */
	public void addPerspective(ElementHandle handle) {
		synchronized (perspectives) {
			// A replaced handle keeps its place: adding "b" to [a, b, c] overwrites index 1
			// instead of appending.
			ElementHandle old = findPerspective(handle.getId());
			if (old != null) {
				perspectives.set(perspectives.indexOf(old), handle);
			}
			else {
				perspectives.add(handle);
			}
		}
		// Runs after the lock is released; it writes a fresh snapshot of the list.
		storePerspectives();
	}

	public void removePerspective(ElementHandle handle) {
		synchronized (perspectives) {
			// Removal goes by equals; a handle not in the list changes nothing, but the keys are
			// still written again.
			perspectives.remove(handle);
		}
		// Going from 3 perspectives to 2 clears "user.perspective.2.id", the id of the old last
		// slot, which storePerspectives no longer writes.
		setValue("user.perspective." + getPerspectiveCount() + ".id", null);
		storePerspectives();
	}

	/** The main window's bounds in normal state; null before they were first stored. */
	public Rectangle getMainWindowBounds() {
		return getRectangle("user.mainWindowBounds");
	}

	public void setFrameBounds(Rectangle bounds) {
		// Writes the same key that getMainWindowBounds reads.
		setRectangle("user.mainWindowBounds", bounds);
	}

	public Rectangle getHelpBounds() {
		return getRectangle("user.helpBounds");
	}

	public void setHelpBounds(Rectangle bounds) {
		setRectangle("user.helpBounds", bounds);
	}

	/** Pairs of menu key and the item chosen last; the array may be changed in place. */
	public synchronized String[] getRememberedChoices() {
		// The array itself, not a copy; it may be null when nothing was stored.
		return rememberedChoices;
	}

	public synchronized void setRememberedChoices(String[] choices) {
		// Keeps the reference for save and also writes the key now.
		rememberedChoices = choices;
		setStrings("user.rememberedChoices", choices);
	}


	public boolean isFullScreenState() {
		return getBoolean("user.fullScreenState", false);
	}

	public void setFullScreenState(boolean value) {
		setBoolean("user.fullScreenState", value);
	}

	public int getMainWindowState() {
		// Defaults to 0; setFrameState writes the same key.
		return getInt("user.mainWindowState", 0);
	}

	public void setFrameState(int value) {
		setInt("user.mainWindowState", value);
	}

	public boolean isBarRearrangable() {
		// Rearranging, hiding and floating of toolbars are each allowed when the key is unset.
		return getBoolean("user.barRearrangable", true);
	}

	public void setToolBarsRearrangable(boolean value) {
		setBoolean("user.barRearrangable", value);
	}

	public boolean isBarHidable() {
		return getBoolean("user.barHidable", true);
	}

	public void setToolBarsHidable(boolean value) {
		setBoolean("user.barHidable", value);
	}

	public boolean isBarFloatable() {
		return getBoolean("user.barFloatable", true);
	}

	public void setToolBarsFloatable(boolean value) {
		setBoolean("user.barFloatable", value);
	}

	public double getHelpFontScale() {
		return getDouble("user.helpFontScale", 1.0);
	}

	public void setHelpFontScale(double value) {
		setDouble("user.helpFontScale", value);
	}

	public String getDatePattern() {
		// All three date getters give the same pattern, read from UserPreferences rather than from
		// this store.
		return AppContext2.getInstance().getPreferences().getDatePattern();
	}

	public String getDateFormat() {
		return AppContext2.getInstance().getPreferences().getDatePattern();
	}

	public String getDateFormatPattern() {
		return AppContext2.getInstance().getPreferences().getDatePattern();
	}


	public int getDefaultFontSize() {
		return getInt("user.defaultFontSize", 12);
	}

	public void setDefaultFontSize(int value) {
		setInt("user.defaultFontSize", value);
	}

	public boolean isExtensionEditing() {
		return getBoolean("user.extensionEditing", false);
	}

	public void setExtensionEditing(boolean value) {
		setBoolean("user.extensionEditing", value);
	}

	public int getMenuLimit() {
		// -1 when no limit was stored.
		return getInt("user.menuLimit", -1);
	}

	public void setMenuLimit(int value) {
		setInt("user.menuLimit", value);
	}

	public boolean isConfirmDelete() {
		return getBoolean("user.confirmDelete", true);
	}

	public void setConfirmDelete(boolean value) {
		setBoolean("user.confirmDelete", value);
	}

	public boolean isXpdlAllowed() {
		return getBoolean("user.xpdlAllowed", true);
	}

	public void setXpdlAllowed(boolean value) {
		setBoolean("user.xpdlAllowed", value);
	}

	public int getOrder() {
		return getInt("user.paletteOrder", 0);
	}

	public void setOrder(int value) {
		setInt("user.paletteOrder", value);
	}

	public boolean isVisible() {
		// Reads the "user.paletteCollapsed" key and defaults to false.
		return getBoolean("user.paletteCollapsed", false);
	}

	public void setVisible(boolean value) {
		setBoolean("user.paletteCollapsed", value);
	}

	public boolean getState() {
		// Reads "user.paletteExpanded", default true; getStateCollapsed keeps its own separate
		// key.
		return getBoolean("user.paletteExpanded", true);
	}

	public void setState(boolean value) {
		setBoolean("user.paletteExpanded", value);
	}

	public boolean getStateCollapsed() {
		return getBoolean("user.paletteExpandedCollapsed", false);
	}

	public void setStateCollapsed(boolean value) {
		setBoolean("user.paletteExpandedCollapsed", value);
	}

	public int getDividerLocation() {
		// -1 when no location was stored.
		return getInt("user.dividerLocation", -1);
	}

	public void setDividerLocation(int value) {
		setInt("user.dividerLocation", value);
	}

	public void setShowName(boolean value) {
		// "user.showName" and "user.hideName" are separate keys; setting one leaves the other as
		// it is.
		setBoolean("user.showName", value);
	}

	public void setHideName(boolean value) {
		setBoolean("user.hideName", value);
	}

	public void setExpandGroup(boolean value) {
		setBoolean("user.expandGroup", value);
	}

	public void setExpandTool(boolean value) {
		setBoolean("user.expandTool", value);
	}

	public void setConnectorOption(boolean value) {
		setBoolean("user.connectorOption", value);
	}

	public void setToggleOption(boolean value) {
		setBoolean("user.toggleOption", value);
	}

	public void setFlag(boolean value) {
		// Writes the key "user.completionEnabled".
		setBoolean("user.completionEnabled", value);
	}

	/** The user interface style: 1 is the sleek style. */
	public byte getStyle() {
		return (byte) getInt("user.style", 0);
	}

	public void setStyle(byte value) {
		setInt("user.style", value);
	}

	public void setThemeName(String value) {
		setString("user.themeName", value);
	}

	/** How the program is launched: 1 for the normal interactive start, which runs the startup checks. */
	public int getLaunchMode() {
		// Defaults to 1 when unset.
		return getInt("user.launchMode", 1);
	}

	public void setLaunchMode(int value) {
		setInt("user.launchMode", value);
	}

	public int getMode() {
		return getInt("user.mode", 0);
	}

	public void setMode(int value) {
		setInt("user.mode", value);
	}

	public String getLamePath() {
		return getString("user.lamePath", null);
	}

	public void setLamePath(String value) {
		setString("user.lamePath", value);
	}

	public void setIncludeView(boolean value) {
		setBoolean("user.includeView", value);
	}

	public void setIncludeChildrenRecursively(boolean value) {
		setBoolean("user.includeChildrenRecursively", value);
	}

	public boolean isAdvancedCopyEnabled() {
		return getBoolean("user.advancedCopyEnabled", true);
	}

	public void setAdvancedCopyEnabled(boolean value) {
		setBoolean("user.advancedCopyEnabled", value);
	}

	public void setTableFrameX(int value) {
		// Each frame (table, list, preview, report, browser, useCase, tree, editor, chart) has six
		// keys under "user.frame.<frame>.": x, y, width, height, visible and maximized.
		setInt("user.frame.table.x", value);
	}

	public void setTableFrameY(int value) {
		setInt("user.frame.table.y", value);
	}

	public void setTableFrameWidth(int value) {
		setInt("user.frame.table.width", value);
	}

	public void setTableFrameHeight(int value) {
		setInt("user.frame.table.height", value);
	}

	public void setTableFrameVisible(boolean value) {
		setBoolean("user.frame.table.visible", value);
	}

	public void setTableFrameMaximized(boolean value) {
		setBoolean("user.frame.table.maximized", value);
	}

	public void setListFrameX(int value) {
		setInt("user.frame.list.x", value);
	}

	public void setListFrameY(int value) {
		setInt("user.frame.list.y", value);
	}

	public void setListFrameWidth(int value) {
		setInt("user.frame.list.width", value);
	}

	public void setListFrameHeight(int value) {
		setInt("user.frame.list.height", value);
	}

	public void setListFrameVisible(boolean value) {
		setBoolean("user.frame.list.visible", value);
	}

	public void setListFrameMaximized(boolean value) {
		setBoolean("user.frame.list.maximized", value);
	}

	public void setPreviewFrameX(int value) {
		setInt("user.frame.preview.x", value);
	}

	public void setPreviewFrameY(int value) {
		setInt("user.frame.preview.y", value);
	}

	public void setPreviewFrameWidth(int value) {
		setInt("user.frame.preview.width", value);
	}

	public void setPreviewFrameHeight(int value) {
		setInt("user.frame.preview.height", value);
	}

	public void setPreviewFrameVisible(boolean value) {
		setBoolean("user.frame.preview.visible", value);
	}

	public void setPreviewFrameMaximized(boolean value) {
		setBoolean("user.frame.preview.maximized", value);
	}

	public void setReportFrameX(int value) {
		setInt("user.frame.report.x", value);
	}

	public void setReportFrameY(int value) {
		setInt("user.frame.report.y", value);
	}

	public void setReportFrameWidth(int value) {
		setInt("user.frame.report.width", value);
	}

	public void setReportFrameHeight(int value) {
		setInt("user.frame.report.height", value);
	}

	public void setReportFrameVisible(boolean value) {
		setBoolean("user.frame.report.visible", value);
	}

	public void setReportFrameMaximized(boolean value) {
		setBoolean("user.frame.report.maximized", value);
	}

	public void setBrowserFrameX(int value) {
		setInt("user.frame.browser.x", value);
	}

	public void setBrowserFrameY(int value) {
		setInt("user.frame.browser.y", value);
	}

	public void setBrowserFrameWidth(int value) {
		setInt("user.frame.browser.width", value);
	}

	public void setBrowserFrameHeight(int value) {
		setInt("user.frame.browser.height", value);
	}

	public void setBrowserFrameVisible(boolean value) {
		setBoolean("user.frame.browser.visible", value);
	}

	public void setBrowserFrameMaximized(boolean value) {
		setBoolean("user.frame.browser.maximized", value);
	}

	public void setUseCaseFrameX(int value) {
		setInt("user.frame.useCase.x", value);
	}

	public void setUseCaseFrameY(int value) {
		setInt("user.frame.useCase.y", value);
	}

	public void setUseCaseFrameWidth(int value) {
		setInt("user.frame.useCase.width", value);
	}

	public void setUseCaseFrameHeight(int value) {
		setInt("user.frame.useCase.height", value);
	}

	public void setUseCaseFrameVisible(boolean value) {
		setBoolean("user.frame.useCase.visible", value);
	}

	public void setUseCaseFrameMaximized(boolean value) {
		setBoolean("user.frame.useCase.maximized", value);
	}

	public void setTreeFrameX(int value) {
		setInt("user.frame.tree.x", value);
	}

	public void setTreeFrameY(int value) {
		setInt("user.frame.tree.y", value);
	}

	public void setTreeFrameWidth(int value) {
		setInt("user.frame.tree.width", value);
	}

	public void setTreeFrameHeight(int value) {
		setInt("user.frame.tree.height", value);
	}

	public void setTreeFrameVisible(boolean value) {
		setBoolean("user.frame.tree.visible", value);
	}

	public void setTreeFrameMaximized(boolean value) {
		setBoolean("user.frame.tree.maximized", value);
	}

	public void setEditorFrameX(int value) {
		setInt("user.frame.editor.x", value);
	}

	public void setEditorFrameY(int value) {
		setInt("user.frame.editor.y", value);
	}

	public void setEditorFrameWidth(int value) {
		setInt("user.frame.editor.width", value);
	}

	public void setEditorFrameHeight(int value) {
		setInt("user.frame.editor.height", value);
	}

	public void setEditorFrameVisible(boolean value) {
		setBoolean("user.frame.editor.visible", value);
	}

	public void setEditorFrameMaximized(boolean value) {
		setBoolean("user.frame.editor.maximized", value);
	}

	public void setChartFrameX(int value) {
		setInt("user.frame.chart.x", value);
	}

	public void setChartFrameY(int value) {
		setInt("user.frame.chart.y", value);
	}

	public void setChartFrameWidth(int value) {
		setInt("user.frame.chart.width", value);
	}

	public void setChartFrameHeight(int value) {
		setInt("user.frame.chart.height", value);
	}

	public void setChartFrameVisible(boolean value) {
		setBoolean("user.frame.chart.visible", value);
	}

	public void setChartFrameMaximized(boolean value) {
		setBoolean("user.frame.chart.maximized", value);
	}
	/** New use cases show their extension points. */
	public boolean getDefaultShowUseCaseExtensionPoint() {
		return getBoolean("user.showUseCaseExtensionPoint", true);
	}

	/** New use cases show their ids. */
	public boolean getDefaultShowUseCaseId() {
		return getBoolean("user.showUseCaseId", false);
	}

	/** The code synchronization mode: 0, 1 or 2. */
	public char getModeValue() {
		// The stored int is the char's code, so mode 2 is stored as 2; the character '2' would be
		// stored as 50.
		return (char) getInt("user.syncMode", 0);
	}

	public void setModeValue(char mode) {
		setInt("user.syncMode", mode);
	}

	/** The id of the model package the use case list shows; null for the whole model. */
	public String getActiveRepositoryId() {
		return getString("user.activeRepositoryId", null);
	}

	/** How connection points are drawn: 0 hidden. */
	public int getConnectionPointStyle() {
		// The default of 1 means points are drawn unless a 0 was stored.
		return getInt("user.connectionPointStyle", 1);
	}

	/** Texts in compartments are wrapped. */
	public boolean isWrapText() {
		return getBoolean("user.wrapText", true);
	}
	/** The font size of new use case diagrams (see getDefaultFontSize). */
	public void setFontSize(byte size) {
		// The byte is widened and written to "user.defaultFontSize", the key getDefaultFontSize
		// reads.
		setInt("user.defaultFontSize", size);
	}

	public void setFontColor(byte color) {
		setInt("user.defaultFontColor", color);
	}

	public void setFillStyle(byte style) {
		setInt("user.defaultFillStyle", style);
	}

	/** Same as setRoutingMode. */
	public void setRouting(byte routing) {
		// Passes the byte to the inherited setRoutingMode.
		setRoutingMode(routing);
	}

	public void setZoomLevel(int level) {
		setInt("user.defaultZoomLevel", level);
	}
	/** The default font of model element names: the text font. */
	public Font getFont() {
		return getTextFont();
	}

	/** The default colour of model element names. */
	public Color getColor() {
		// Color(int) reads the low 24 bits as RGB and gives an opaque colour, so the default
		// 0x000000 is black.
		return new Color(getInt("user.textColor", 0x000000));
	}
	/** How attribute multiplicities are shown: 1 without the type name. */
	public int getMultiplicityMode() {
		// Defaults to 0 when unset.
		return getInt("user.multiplicityMode", 0);
	}
	/** The perspectives seen as window layouts by their names (ids). */
	public class Layouts {
		/** The name of the current layout: the current perspective's id. */
		public String getCurrentLayoutName() {
			return getCurrentPerspectiveId();
		}

		/** The layout (perspective) of that name, or null. */
		public ElementHandle getLayout(String name) {
			return findPerspective(name);
		}

		/** Whether the user changed the layouts from the ones the program came with. */
		public boolean isModified() {
			// Defaults to false when unset.
			return getBoolean("user.layoutsModified", false);
		}

		public void setModified(boolean modified) {
			setBoolean("user.layoutsModified", modified);
		}
	}

	/** The perspective with that id, or null (same as {@link #findPerspective(String)}). */
	public ElementHandle findElement(String id) {
		return findPerspective(id);
	}

	/** The user's diagram profiles. */
	public v.Profile[] getProfiles() {
		return v.Profile.getProfiles(this);
	}

	/** The user's diagram profile of that name, or null. */
	public v.Profile findProfile(String name) {
		return v.Profile.find(this, name);
	}

	/** How far the diagram profiles were set up: 0 before their defaults were put in. */
	public byte getLevel() {
		// Defaults to 0 when unset.
		return (byte) getInt("user.profileLevel", 0);
	}

	public void setLevel(byte level) {
		setInt("user.profileLevel", level);
	}

	/** Whether the start page is shown when the program starts. */
	public boolean isShowStartPage() {
		return getBoolean("user.showStartPage", true);
	}

	public void setShowStartPage(boolean value) {
		setBoolean("user.showStartPage", value);
	}

	/** Whether the tip of the day is shown (kept with the preferences). */
	public void setShowTips(boolean value) {
		// Stored under UserPreferences' "preferences.showTips", not in this file, so it matches
		// UserPreferences.isShowTips.
		AppContext2.getInstance().getPreferences().setShowTips(value);
	}

	/** Whether notifications (news, hints) are shown. */
	public boolean isShowNotifications() {
		return getBoolean("user.showNotifications", true);
	}

	public void setShowNotifications(boolean value) {
		setBoolean("user.showNotifications", value);
	}

	/** Whether the window layout of the last session is restored on start. */
	public boolean isRestoreLayout() {
		return getBoolean("user.restoreLayout", true);
	}

	public void setRestoreLayout(boolean value) {
		setBoolean("user.restoreLayout", value);
	}

	/** Records the tab last selected in a use case's details, to select it again next time. */
	public void recordTabIndex(int index) {
		// Uses "user.detailsTabIndex", a different key from UserPreferences' default details tab.
		setInt("user.detailsTabIndex", index);
	}

	/** The tab last selected in a use case's details (0 when none was recorded). */
	public int getRecordedTabIndex() {
		return getInt("user.detailsTabIndex", 0);
	}
}
