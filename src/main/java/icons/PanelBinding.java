/*
 * Reads the panel properties of a WFDesktopPanel model element. Any property not stored falls back
 * to the default constants of PanelBorderFormat and PanelLayoutFormat. The no-argument constructor
 * only sets the model type; the other also passes the repository.
 */
package icons;

/**
 * The model element of a panel on a desktop wireframe ("WFDesktopPanel"): its border, its kind
 * (normal, tabbed, split), its title and its tab placement, read from the element's properties.
 * A property never set reads as the panel's default (see PanelBorderFormat, PanelLayoutFormat).
 */
public class PanelBinding extends ModelElement {

	public static final String MODEL_TYPE = "WFDesktopPanel";

	public PanelBinding() {
		setModelType(MODEL_TYPE);
	}

	public PanelBinding(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/**
	 * A property counts as set whenever its string form is not null, whatever that string holds.
	 */
	private boolean isSet(String name) {
		return getModelPropertyAsString(name) != null;
	}

	private int intOr(String name, int fallback) {
		// The int form is read only after the check, so an unset property never reaches
		// getModelPropertyAsInt. Example: with no tab size stored, getTabSize gives
		// PanelLayoutFormat's 0.
		return isSet(name) ? getModelPropertyAsInt(name) : fallback;
	}

	public boolean getHasBorder() {
		return isSet(PanelProperties.PROP_HAS_BORDER) ? getModelPropertyAsBoolean(PanelProperties.PROP_HAS_BORDER)
				: PanelBorderFormat.DEFAULT_HAS_BORDER;
	}

	public int getRoundCorner() {
		return intOr(PanelProperties.PROP_ROUND_CORNER, PanelBorderFormat.DEFAULT_ROUND_CORNER);
	}

	public int getPanelType() {
		return intOr(PanelProperties.PROP_PANEL_TYPE, PanelLayoutFormat.DEFAULT_PANEL_TYPE);
	}

	public String getTitle() {
		String title = getModelPropertyAsString(PanelProperties.PROP_TITLE);
		return title != null ? title : PanelLayoutFormat.DEFAULT_TITLE;
	}

	public int getTabSide() {
		return intOr(PanelProperties.PROP_TAB_SIDE, PanelLayoutFormat.DEFAULT_TAB_SIDE);
	}

	public int getTabMinPosition() {
		return intOr(PanelProperties.PROP_TAB_MIN_POSITION, PanelLayoutFormat.DEFAULT_TAB_MIN_POSITION);
	}

	public int getTabMaxPosition() {
		return intOr(PanelProperties.PROP_TAB_MAX_POSITION, PanelLayoutFormat.DEFAULT_TAB_MAX_POSITION);
	}

	public int getTabSize() {
		return intOr(PanelProperties.PROP_TAB_SIZE, PanelLayoutFormat.DEFAULT_TAB_SIZE);
	}
}
