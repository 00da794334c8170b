/*
 * Component node for a switch that adds a selected font colour, a selected background colour and
 * three element properties (selected text, deselected text, selected flag) to what ComponentNode
 * manages. A public setter compares against the current value, builds a ChangeSet, calls the
 * matching apply method, records old and new values and commits. An apply method prepares the base
 * holder and writes through the typed holder, and a getter reads the current holder. The
 * font-state and format-colour overrides call the base version first and then handle the extra
 * colour; the element-property overrides handle all three fields themselves.
 */
package icons;

import java.awt.Color;

public class AndroidSwitch extends ComponentNode
{
	public static final String selectedTextKey = "selectedText";
	public static final String deselectedTextKey = "deselectedText";
	public static final String selectedKey = "selected";

	public AndroidSwitch(ModelElement2 modelElement, ComponentFactory2 componentFactory, ComponentNode parent)
	{
		super(modelElement, componentFactory, parent);
	}

	/**
	 * Each supports flag is final and returns true, so subclasses cannot turn these features off
	 * for a switch.
	 */
	@Override
	public final boolean supportsSelectedFontColor() {
		return true;
	}

	@Override
	public final boolean supportsFont() {
		return true;
	}

	@Override
	public final boolean supportsElementProperties() {
		return true;
	}

	@Override
	public final boolean supportsSelectedBackgroundColor() {
		return true;
	}

	@Override
	public final boolean supportsBackgroundColor() {
		return true;
	}

	// Font color - Selected

	@Override
	public void setSelectedFontColor(Color color) {
		// The old colour is read through the current font state, so an unchanged value returns
		// without creating or committing a ChangeSet.
		Color c1 = getSelectedFontColor();
		if (!objectsEqual(c1, color)) {
			ChangeSet cs = new ChangeSet();
			// apply passes cs down to the font state before recordChange stores the old and new
			// colours, and commitChanges is then called once with the filled set.
			applySelectedFontColor(color, cs);
			cs.recordChange(c1, color);
			commitChanges(cs);
		}
	}

	@Override
	public void applySelectedFontColor(Color color, ChangeSet changeSet) {
		// prepareFontStateChange runs before getFontState is fetched, so the cast and write act on
		// the holder as it stands after preparation; the cast needs the AndroidSwitchFontState
		// type that newFontState creates.
		prepareFontStateChange(changeSet);
		((AndroidSwitchFontState) getFontState()).setSelectedFontColor(color, changeSet);
	}

	/**
	 * This getter reads getCurrentFontState rather than getFontState, the holder that apply writes
	 * to.
	 */
	@Override
	public Color getSelectedFontColor() {
		return ((AndroidSwitchFontState) getCurrentFontState()).getSelectedFontColor();
	}

	@Override
	protected FontState newFontState() {
		return new AndroidSwitchFontState(this);
	}

	@Override
	protected FontState createFontStateFrom(ComponentNode sourceComp, ChangeSet changeSet) {
		// The cast requires the base method to return an AndroidSwitchFontState. With a null
		// source the base result is returned as is; with a source, the source's selected font
		// colour is copied in under the same changeSet.
		AndroidSwitchFontState fs = (AndroidSwitchFontState) super.createFontStateFrom(sourceComp, changeSet);

		if (sourceComp != null)
			fs.setSelectedFontColor(((AndroidSwitchFontState) sourceComp.getFontState()).getSelectedFontColor(), changeSet);

		return fs;
	}

	@Override
	protected void loadFontState() {
		// The base font state is loaded first, then the selected colour is applied with its own
		// ChangeSet(false) rather than a committed one.
		super.loadFontState();

		AndroidSwitchElement e = (AndroidSwitchElement) getModelElement();
		// new Color(int, true) keeps the top byte of a saved colour as alpha. For example, 0x80FF0000
		// loads as semi-transparent red. A colour never saved stays opaque.
		applySelectedFontColor(new Color(e.getSelectedFontColor(), e.getModelPropertyByName(AndroidSwitchElement.SELECTED_FONT_COLOR) != null), new ChangeSet(false));
	}

	@Override
	protected void saveFontState(ChangeSet changeSet) {
		super.saveFontState(changeSet);

		AndroidSwitchElement e = (AndroidSwitchElement) getModelElement();
		// The saved int is getRGB(), which carries alpha in its top byte; the selected colour must
		// be non-null here.
		changeSet.putInt(e, "selectedFontColor", ((AndroidSwitchFontState) getFontState()).getSelectedFontColor().getRGB());
	}

	@Override
	protected void saveDefaultFontState(ChangeSet changeSet) {
		super.saveDefaultFontState(changeSet);
		AndroidSwitchElement e = (AndroidSwitchElement) getModelElement();
		// The default comes from FontState.readSelectedFontColor for this node rather than from
		// the holder that getFontState returns.
		changeSet.putInt(e, "selectedFontColor", FontState.readSelectedFontColor(this).getRGB());
	}

	@Override
	protected void copyFontStateTo(ComponentNode destComp, ChangeSet changeSet) {
		// The cast requires destComp to be an AndroidSwitch; the colour goes through the
		// destination's apply method, so its own prepare step runs under the caller's changeSet.
		super.copyFontStateTo(destComp, changeSet);
		((AndroidSwitch) destComp).applySelectedFontColor(getSelectedFontColor(), changeSet);
	}

	// Background Color - Selected

	@Override
	public void setSelectedBackgroundColor(Color color) {
		Color c1 = getSelectedBackgroundColor();
		if (!objectsEqual(c1, color)) {
			ChangeSet cs = new ChangeSet();
			applySelectedBackgroundColor(color, cs);
			cs.recordChange(c1, color);
			commitChanges(cs);
		}
	}

	@Override
	public void applySelectedBackgroundColor(Color color, ChangeSet changeSet) {
		prepareFormatColorsChange(changeSet);
		((AndroidSwitchFormatColors) getFormatColors()).setSelectedBackgroundColor(color, changeSet);
	}

	@Override
	public Color getSelectedBackgroundColor() {
		return ((AndroidSwitchFormatColors) getCurrentFormatColors()).getSelectedBackgroundColor();
	}

	@Override
	protected FormatColors newFormatColors() {
		return new AndroidSwitchFormatColors(this);
	}

	@Override
	protected FormatColors createFormatColorsFrom(ComponentNode sourceComp, ChangeSet changeSet) {
		// Mirrors createFontStateFrom: the base result is cast, then the source's selected
		// background is copied when a source is given.
		AndroidSwitchFormatColors fs = (AndroidSwitchFormatColors) super.createFormatColorsFrom(sourceComp, changeSet);

		if (sourceComp != null)
			fs.setSelectedBackgroundColor(((AndroidSwitchFormatColors) sourceComp.getFormatColors()).getSelectedBackgroundColor(), changeSet);

		return fs;
	}

	@Override
	protected void loadFormatColors() {
		super.loadFormatColors();

		AndroidSwitchElement e = (AndroidSwitchElement) getModelElement();
		// Alpha is kept on load as in loadFontState. A colour saved with getRGB() comes back
		// with its alpha.
		applySelectedBackgroundColor(new Color(e.getSelectedBackgroundColor(), e.getModelPropertyByName(AndroidSwitchElement.SELECTED_BACKGROUND_COLOR) != null), new ChangeSet(false));
	}

	@Override
	protected void saveFormatColors(ChangeSet changeSet) {
		super.saveFormatColors(changeSet);

		AndroidSwitchElement e = (AndroidSwitchElement) getModelElement();
		changeSet.putInt(e, "selectedBackgroundColor", ((AndroidSwitchFormatColors) getFormatColors()).getSelectedBackgroundColor().getRGB());
	}

	@Override
	protected void saveDefaultFormatColors(ChangeSet changeSet) {
		super.saveDefaultFormatColors(changeSet);

		AndroidSwitchElement e = (AndroidSwitchElement) getModelElement();
		changeSet.putInt(e, "selectedBackgroundColor", FormatColors.readSelectedBackgroundColor(this).getRGB());
	}

	@Override
	protected void copyFormatColorsTo(ComponentNode destComp, ChangeSet changeSet) {
		super.copyFormatColorsTo(destComp, changeSet);
		((AndroidSwitch) destComp).applySelectedBackgroundColor(getSelectedBackgroundColor(), changeSet);
	}

	// Element properties

	@Override
	protected ElementHolder createElementPropertiesFrom(ComponentNode sourceComp, ChangeSet changeSet) {
		// A fresh holder starts with the defaults its constructor assigns. Only when a source is
		// given is it registered and filled from that source field by field, and each write adds a
		// change to changeSet; with a null source it is returned unregistered.
		AndroidSwitchProperties ep = new AndroidSwitchProperties(this);

		if (sourceComp != null) {
			registerElementProperties(ep, changeSet);
			AndroidSwitchProperties sourceEp = (AndroidSwitchProperties) sourceComp.getElementProperties();

			ep.setSelectedText(sourceEp.getSelectedText(), changeSet);
			ep.setDeselectedText(sourceEp.getDeselectedText(), changeSet);
			ep.setSelected(sourceEp.isSelected(), changeSet);
		}

		return ep;
	}

	public void setSelectedText(String str) {
		String oldStr = getSelectedText();
		if (!objectsEqual((Object) oldStr, (Object) str)) {
			ChangeSet cs = new ChangeSet();
			applySelectedText(str, cs);
			cs.recordChange(oldStr, str);
			commitChanges(cs);
		}
	}

	/**
	 * Each element-property apply method prepares the holder first and then casts it to
	 * AndroidSwitchProperties before writing.
	 */
	public void applySelectedText(String str, ChangeSet changeSet) {
		prepareElementPropertiesChange(changeSet);
		((AndroidSwitchProperties) getElementProperties()).setSelectedText(str, changeSet);
	}

	public String getSelectedText() {
		return ((AndroidSwitchProperties) getCurrentElementProperties()).getSelectedText();
	}

	public void setDeselectedText(String str) {
		String oldStr = getDeselectedText();
		if (!objectsEqual((Object) oldStr, (Object) str)) {
			ChangeSet cs = new ChangeSet();
			applyDeselectedText(str, cs);
			cs.recordChange(oldStr, str);
			commitChanges(cs);
		}
	}

	public void applyDeselectedText(String str, ChangeSet changeSet) {
		prepareElementPropertiesChange(changeSet);
		((AndroidSwitchProperties) getElementProperties()).setDeselectedText(str, changeSet);
	}

	public String getDeselectedText() {
		return ((AndroidSwitchProperties) getCurrentElementProperties()).getDeselectedText();
	}

	public void setSelected(boolean value) {
		boolean oldValue = getSelected();
		if (!booleansEqual(oldValue, value)) {
			ChangeSet cs = new ChangeSet();
			applySelected(value, cs);
			cs.recordBooleanChange(oldValue, value);
			commitChanges(cs);
		}
	}

	public void applySelected(boolean value, ChangeSet changeSet) {
		prepareElementPropertiesChange(changeSet);
		((AndroidSwitchProperties) getElementProperties()).setSelected(value, changeSet);
	}

	public boolean getSelected() {
		return ((AndroidSwitchProperties) getCurrentElementProperties()).isSelected();
	}

	@Override
	protected void loadElementProperties() {
		AndroidSwitchElement e = (AndroidSwitchElement) getModelElement();
		// Each field loads with its own ChangeSet(false) and none is committed; there is no super
		// call because this override reads all three fields itself.
		applySelectedText(e.getSelectedText(), new ChangeSet(false));
		applyDeselectedText(e.getDeselectedText(), new ChangeSet(false));
		applySelected(e.isSelected(), new ChangeSet(false));
	}

	/**
	 * Saves the values in the holder from getElementProperties, not the current holder that the
	 * getters read.
	 */
	@Override
	protected void saveElementProperties(ChangeSet changeSet) {
		AndroidSwitchElement e = (AndroidSwitchElement) getModelElement();
		AndroidSwitchProperties ep = (AndroidSwitchProperties) getElementProperties();
		changeSet.putString(e, "selectedText", ep.getSelectedText());
		changeSet.putString(e, "deselectedText", ep.getDeselectedText());
		changeSet.putBoolean(e, "selected", ep.isSelected());
	}

	@Override
	protected void saveDefaultElementProperties(ChangeSet changeSet) {
		AndroidSwitchElement e = (AndroidSwitchElement) getModelElement();
		changeSet.putString(e, "selectedText", AndroidSwitchProperties.defaultSelectedText);
		changeSet.putString(e, "deselectedText", AndroidSwitchProperties.defaultDeselectedText);
		changeSet.putBoolean(e, "selected", AndroidSwitchProperties.defaultSelected);
	}

	@Override
	protected void copyElementPropertiesTo(ComponentNode destComp, ChangeSet changeSet) {
		// Values are read through this node's getters and written through the destination's apply
		// methods, so each write is prepared on the destination and recorded in the caller's
		// changeSet.
		AndroidSwitch ds = (AndroidSwitch) destComp;
		ds.applySelectedText(getSelectedText(), changeSet);
		ds.applyDeselectedText(getDeselectedText(), changeSet);
		ds.applySelected(getSelected(), changeSet);
	}
}
