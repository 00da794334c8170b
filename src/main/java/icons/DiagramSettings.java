/*
 * Typed accessors over the SettingsStore key-value store. Each getter reads a "diagram.*" key,
 * with a default used when the key is absent, and each setter writes the key back; fonts are
 * stored as text and decoded by getFont. The static edition flags are computed once at class load
 * from the editing switch and the licensed edition level. The resolving flag is plain instance
 * state, never written to the store. getDiagrams builds tool sets from the diagram types the
 * profiles declare, and findDiagram searches that result by name.
 */
package icons;

import java.awt.Font;
import java.util.LinkedHashSet;
import java.util.Set;

import v.DiagramToolSet;
import v.FontStyle;
import v.ShapeOption;

/**
 * Diagram settings: how diagrams are drawn and laid out (fonts, line and routing styles, grid,
 * automatic expansion...). The user's settings (UserSettings) are the application-wide defaults;
 * a project holds its own copy in memory. The static flags tell which diagram types the running
 * edition can create.
 */
public class DiagramSettings extends SettingsStore {
	/**
	 * Static finals are read once when the class loads, so changing the edition at run time does
	 * not update these or the flags below.
	 */
	private static final boolean EDITABLE = Features.editingEnabled;
	/**
	 * STANDARD and PROFESSIONAL are thresholds on the same edition level, so an edition of 12 or
	 * more has both and one of 7 to 11 has only STANDARD.
	 */
	private static final boolean STANDARD = LicenseService.getLicensedEdition() >= 7;
	private static final boolean PROFESSIONAL = LicenseService.getLicensedEdition() >= 12;


	// Diagram types the running edition can create (see Features for the edition levels).
	public static final boolean activityDiagramEnabled = EDITABLE;
	public static final boolean basicDiagramEnabled = EDITABLE;
	public static final boolean brainstormDiagramEnabled = EDITABLE;
	public static final boolean classDiagramEnabled = EDITABLE;
	public static final boolean communicationDiagramEnabled = EDITABLE;
	public static final boolean componentDiagramEnabled = EDITABLE;
	public static final boolean compositeStructureDiagramEnabled = EDITABLE;
	public static final boolean deploymentDiagramEnabled = EDITABLE;
	public static final boolean gridDiagramEnabled = EDITABLE;
	public static final boolean interactionOverviewDiagramEnabled = EDITABLE;
	public static final boolean mindMapDiagramEnabled = EDITABLE;
	public static final boolean objectDiagramEnabled = EDITABLE;
	public static final boolean overviewDiagramEnabled = EDITABLE;
	public static final boolean packageDiagramEnabled = EDITABLE;
	public static final boolean sequenceDiagramEnabled = EDITABLE;
	public static final boolean stateMachineDiagramEnabled = EDITABLE;
	public static final boolean timingDiagramEnabled = EDITABLE;
	public static final boolean useCaseDiagramEnabled = EDITABLE;
	/**
	 * Flags from here on need editing enabled and the edition level too; with EDITABLE false every
	 * flag in the list is false whatever the edition.
	 */
	public static final boolean archiMateDiagramEnabled = EDITABLE && STANDARD;
	public static final boolean blockDefinitionDiagramEnabled = EDITABLE && STANDARD;
	public static final boolean businessMotivationModelDiagramEnabled = EDITABLE && STANDARD;
	public static final boolean businessProcessDiagramEnabled = EDITABLE && STANDARD;
	public static final boolean businessRuleEnabled = EDITABLE && STANDARD;
	public static final boolean businessRuleGridEnabled = EDITABLE && STANDARD;
	public static final boolean chartDiagramEnabled = EDITABLE && STANDARD;
	public static final boolean conversationDiagramEnabled = EDITABLE && STANDARD;
	public static final boolean crcCardDiagramEnabled = EDITABLE && STANDARD;
	public static final boolean dataFlowDiagramEnabled = EDITABLE && STANDARD;
	public static final boolean decisionTableEnabled = EDITABLE && STANDARD;
	public static final boolean epcDiagramEnabled = EDITABLE && STANDARD;
	public static final boolean factDiagramEnabled = EDITABLE && STANDARD;
	public static final boolean glossaryGridEnabled = EDITABLE && STANDARD;
	public static final boolean internalBlockDiagramEnabled = EDITABLE && STANDARD;
	public static final boolean matrixDiagramEnabled = EDITABLE && STANDARD;
	public static final boolean organizationChartEnabled = EDITABLE && STANDARD;
	public static final boolean parametricDiagramEnabled = EDITABLE && STANDARD;
	public static final boolean processMapDiagramEnabled = EDITABLE && STANDARD;
	public static final boolean raciDiagramEnabled = EDITABLE && STANDARD;
	public static final boolean requirementDiagramEnabled = EDITABLE && STANDARD;
	public static final boolean requirementGridEnabled = EDITABLE && STANDARD;
	public static final boolean soamlEnabled = EDITABLE && STANDARD;
	public static final boolean textualAnalysisEnabled = EDITABLE && STANDARD;
	public static final boolean userInterfaceDiagramEnabled = EDITABLE && STANDARD;
	public static final boolean wireframeEnabled = EDITABLE && STANDARD;
	public static final boolean wsdlDiagramEnabled = EDITABLE && STANDARD;
	public static final boolean zachmanFrameworkEnabled = EDITABLE && STANDARD;
	public static final boolean ejbDiagramEnabled = EDITABLE && PROFESSIONAL;
	public static final boolean entityRelationshipDiagramEnabled = EDITABLE && PROFESSIONAL;
	public static final boolean ormDiagramEnabled = EDITABLE && PROFESSIONAL;
	/**
	 * This one depends on a separate document feature switch instead of the edition level.
	 */
	public static final boolean documentDiagramEnabled = EDITABLE && Features.documentEnabled;


	/** Layout is resolving the links of the diagram just now (not kept). */
	private boolean resolving;

	/** Settings kept in memory only. */
	public DiagramSettings() {
		this(null);
	}

	/** Settings kept in the named file of the application folder. */
	protected DiagramSettings(String fileName) {
		super(fileName);
	}


	public boolean isAutoExpandRight() {
		// Both auto-expand settings default to on when the keys are unset.
		return getBoolean("diagram.autoExpandRight", true);
	}

	public void setAutoExpandRight(boolean value) {
		setBoolean("diagram.autoExpandRight", value);
	}

	public boolean isAutoExpandBottom() {
		return getBoolean("diagram.autoExpandBottom", true);
	}

	public void setAutoExpandBottom(boolean value) {
		setBoolean("diagram.autoExpandBottom", value);
	}

	public boolean isAutoSave() {
		return getBoolean("diagram.autoSave", true);
	}

	public void setAutoSave(boolean value) {
		setBoolean("diagram.autoSave", value);
	}

	public byte getDefaultStyle() {
		// Stored as an int and narrowed to a byte, so a stored value outside -128..127 wraps; for
		// example 300 reads back as 44.
		return (byte) getInt("diagram.defaultStyle", 0);
	}

	public void setDefaultStyle(byte value) {
		setInt("diagram.defaultStyle", value);
	}

	public boolean isShowLegacy() {
		return getBoolean("diagram.showLegacy", true);
	}

	public void setShowLegacy(boolean value) {
		setBoolean("diagram.showLegacy", value);
	}

	public String getDefaultName() {
		return getString("diagram.defaultName", "Untitled");
	}

	public void setDefaultName(String value) {
		setString("diagram.defaultName", value);
	}

	public byte getRoutingMode() {
		// Same int-to-byte narrowing as getDefaultStyle.
		return (byte) getInt("diagram.routingMode", 0);
	}

	public void setRoutingMode(byte value) {
		setInt("diagram.routingMode", value);
	}

	public boolean isShowPorts() {
		return getBoolean("diagram.showPorts", true);
	}

	public void setShowPorts(boolean value) {
		setBoolean("diagram.showPorts", value);
	}

	public byte getLineStyle() {
		return (byte) getInt("diagram.lineStyle", 0);
	}

	public void setLineStyle(byte value) {
		setInt("diagram.lineStyle", value);
	}

	public boolean isShowLabels() {
		return getBoolean("diagram.showLabels", true);
	}

	public void setShowLabels(boolean value) {
		setBoolean("diagram.showLabels", value);
	}

	public boolean isAutoLayout() {
		// Automatic layout and compact mode default to off, unlike most display switches here,
		// which default to on.
		return getBoolean("diagram.autoLayout", false);
	}

	public void setAutoLayout(boolean value) {
		setBoolean("diagram.autoLayout", value);
	}

	public boolean isCompactMode() {
		return getBoolean("diagram.compactMode", false);
	}

	public void setCompactMode(boolean value) {
		setBoolean("diagram.compactMode", value);
	}

	public boolean isShowNotes() {
		return getBoolean("diagram.showNotes", true);
	}

	public void setShowNotes(boolean value) {
		setBoolean("diagram.showNotes", value);
	}

	public boolean isShowTooltips() {
		return getBoolean("diagram.showTooltips", true);
	}

	public void setShowTooltips(boolean value) {
		setBoolean("diagram.showTooltips", value);
	}

	public boolean isShowTooltipsExtra() {
		return getBoolean("diagram.showTooltipsExtra", false);
	}

	public void setShowTooltipsExtra(boolean value) {
		setBoolean("diagram.showTooltipsExtra", value);
	}

	public byte getCornerStyle() {
		return (byte) getInt("diagram.cornerStyle", 0);
	}

	public void setCornerStyle(byte value) {
		setInt("diagram.cornerStyle", value);
	}

	public boolean isUseSysMLPalette() {
		return getBoolean("diagram.useSysMLPalette", false);
	}

	public void setUseSysMLPalette(boolean value) {
		setBoolean("diagram.useSysMLPalette", value);
	}

	public int getGridSize() {
		return getInt("diagram.gridSize", 10);
	}

	public void setGridSize(int value) {
		setInt("diagram.gridSize", value);
	}

	public boolean isAntialias() {
		return getBoolean("diagram.antialias", true);
	}

	public void setAntialias(boolean value) {
		setBoolean("diagram.antialias", value);
	}

	public int getLineWidth() {
		// Line width defaults to 1 when the key is unset.
		return getInt("diagram.lineWidth", 1);
	}

	public void setLineWidth(int value) {
		setInt("diagram.lineWidth", value);
	}

	public boolean isOrthogonal() {
		return getBoolean("diagram.orthogonal", false);
	}

	public void setOrthogonal(boolean value) {
		setBoolean("diagram.orthogonal", value);
	}

	public boolean isSmoothEdges() {
		return getBoolean("diagram.smoothEdges", false);
	}

	public void setSmoothEdges(boolean value) {
		setBoolean("diagram.smoothEdges", value);
	}

	public String getActiveTheme() {
		// Null default: no theme is active until one is stored.
		return getString("diagram.activeTheme", null);
	}

	public void setActiveTheme(String value) {
		setString("diagram.activeTheme", value);
	}

	public Font getTitleFont() {
		// A new default Font is built on each call when nothing valid is stored.
		return getFont("diagram.titleFont", new Font("Dialog", Font.BOLD, 12));
	}

	public void setTitleFont(Font value) {
		setFont("diagram.titleFont", value);
	}

	public Font getLabelFont() {
		return getFont("diagram.labelFont", new Font("Dialog", Font.PLAIN, 11));
	}

	public void setLabelFont(Font value) {
		setFont("diagram.labelFont", value);
	}

	public Font getTextFont() {
		return getFont("diagram.textFont", new Font("Dialog", Font.PLAIN, 11));
	}

	public void setTextFont(Font value) {
		setFont("diagram.textFont", value);
	}

	public Font getNoteFont() {
		return getFont("diagram.noteFont", new Font("Dialog", Font.PLAIN, 11));
	}

	public void setNoteFont(Font value) {
		setFont("diagram.noteFont", value);
	}

	public boolean isResolving() {
		// Kept in memory only, unlike the other settings, so it starts false for every new
		// instance.
		return resolving;
	}

	public void setResolving(boolean value) {
		resolving = value;
	}

	/** Nodes of the diagram are equal only when they are the same object. */
	public boolean isIdentityBased() {
		// This class offers no setter for it; it defaults to false.
		return getBoolean("diagram.identityBased", false);
	}

	/** The palettes and tools of every diagram type the profiles offer. */
	public DiagramToolSet[] getDiagrams() {
		// The LinkedHashSet merges types offered by several profiles into one entry while keeping
		// first-seen order; for example profiles offering [A, B] and [B, C] yield tool sets A, B,
		// C.
		Set<String> names = new LinkedHashSet<String>();
		for (ProfileInfo profile : AppContext2.getInstance().getProfileManager().getProfiles()) {
			String[] types = profile.getDiagramTypes();
			// Profiles with a null type list are skipped.
			if (types != null) {
				for (String type : types) {
					names.add(type);
				}
			}
		}
		DiagramToolSet[] diagrams = new DiagramToolSet[names.size()];
		int i = 0;
		for (String name : names) {
			diagrams[i++] = new DiagramToolSet(this, name);
		}
		return diagrams;
	}

	/** The palettes and tools of the diagram type, or null when no profile offers that type. */
	public DiagramToolSet findDiagram(String name) {
		// Each lookup rebuilds every tool set through getDiagrams, then returns the first with an
		// equal name; a null name matches none.
		for (DiagramToolSet diagram : getDiagrams()) {
			if (diagram.getName().equals(name)) {
				return diagram;
			}
		}
		return null;
	}

	/** The shapes that can be shown or hidden (named in "diagram.shapes"). */
	public ShapeOption[] getShapes() {
		String[] names = getStrings("diagram.shapes");
		// Without a "diagram.shapes" entry the result is null, not an empty array.
		if (names == null) {
			return null;
		}
		ShapeOption[] shapes = new ShapeOption[names.length];
		for (int i = 0; i < names.length; i++) {
			shapes[i] = new ShapeOption(this, names[i]);
		}
		return shapes;
	}

	/** The font style of that name, or null when the settings have none. */
	public FontStyle findFontStyle(String name) {
		// Finding and storing a style are both done by FontStyle against these settings.
		return FontStyle.find(this, name);
	}

	public void addFontStyle(FontStyle style) {
		style.storeIn(this);
	}

	/** A font stored as "family,style,size". */
	protected Font getFont(String key, Font defaultValue) {
		String value = getValue(key);
		if (value != null) {
			// The last two commas are found from the end, so the family itself may contain commas;
			// for example "Dialog,1,12.0" splits into family Dialog, style 1 and size 12.0.
			int last = value.lastIndexOf(',');
			int middle = last > 0 ? value.lastIndexOf(',', last - 1) : -1;
			// middle greater than 0 also requires a non-empty family before the two commas;
			// otherwise the default is returned.
			if (middle > 0) {
				try {
					int style = Integer.parseInt(value.substring(middle + 1, last));
					float size = Float.parseFloat(value.substring(last + 1));
					// The font is made at size 1 and then derived at the float size, which keeps
					// fractional sizes such as 10.5 that the int size of the constructor would
					// drop.
					return new Font(value.substring(0, middle), style, 1).deriveFont(size);
				}
				catch (NumberFormatException e) {
					// An unparsable style or size is logged, and the default is returned rather
					// than failing the read.
					ErrorLogger.warn("Bad font in setting " + key + ": " + value);
				}
			}
		}
		return defaultValue;
	}

	protected void setFont(String key, Font value) {
		// Writes the same family,style,size form that getFont parses, with getSize2D keeping
		// fractional sizes; a null font writes null to the key.
		setValue(key, value == null ? null : value.getFamily() + "," + value.getStyle() + "," + value.getSize2D());
	}
}
