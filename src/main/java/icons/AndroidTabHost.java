/*
 * Component node for a tab host that adds an empty-text background colour to the font state, plus
 * a button-label array and a selected index as element properties. Its font state is an
 * AndroidTabHostColors, so the colour is loaded, saved and copied along with the base font state.
 * Setters compare, apply into a fresh ChangeSet, record the change and commit. Apply methods
 * prepare the base holder before writing, and loads apply each stored value with its own
 * ChangeSet(false).
 */
package icons;

import java.awt.Color;

public class AndroidTabHost extends ComponentNode
{
	public static final String buttonsKey = "buttons";
	public static final String selectedIndexKey = "selectedIndex";

	public AndroidTabHost(ModelElement2 modelElement, ComponentFactory2 componentFactory, ComponentNode parent)
	{
		super(modelElement, componentFactory, parent);
	}

	@Override
	public final boolean supportsTextStyle() {
		return true;
	}

	@Override
	public final boolean supportsEmptyTextBackgroundColor() {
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
	public final boolean supportsBackgroundColor() {
		return true;
	}

	// Empty text background color

	@Override
	public void setEmptyTextBackgroundColor(Color color) {
		Color c1 = getEmptyTextBackgroundColor();
		if (!objectsEqual(c1, color))
		{
			ChangeSet cs = new ChangeSet();
			applyEmptyTextBackgroundColor(color, cs);
			cs.recordChange(c1, color);
			commitChanges(cs);
		}
	}

	@Override
	public void applyEmptyTextBackgroundColor(Color color, ChangeSet changeSet) {
		// The empty-text colour lives in the font state, so the font state is prepared, not the
		// format colours; the cast needs the same type that newFontState creates.
		prepareFontStateChange(changeSet);
		((AndroidTabHostColors) getFontState()).setEmptyTextBackgroundColor(color, changeSet);
	}

	@Override
	public Color getEmptyTextBackgroundColor() {
		return ((AndroidTabHostColors) getCurrentFontState()).getEmptyTextBackgroundColor();
	}

	@Override
	protected FontState newFontState() {
		return new AndroidTabHostColors(this);
	}

	@Override
	protected FontState createFontStateFrom(ComponentNode sourceComp, ChangeSet changeSet) {
		// The cast requires the base method to return an AndroidTabHostColors; a source, if given,
		// passes on its empty-text colour under the same changeSet.
		AndroidTabHostColors ts = (AndroidTabHostColors) super.createFontStateFrom(sourceComp, changeSet);

		if (sourceComp != null)
			ts.setEmptyTextBackgroundColor(((AndroidTabHostColors) sourceComp.getFontState()).getEmptyTextBackgroundColor(), changeSet);

		return ts;
	}

	@Override
	protected void loadFontState() {
		// The base font state loads first, and the empty-text colour is then applied over it.
		super.loadFontState();

		AndroidTabHostElement e = (AndroidTabHostElement) getModelElement();
		// new Color(int, true) keeps the stored alpha, so a saved 0x80FFFFFF reloads as translucent white.
		// A colour never saved stays opaque.
		applyEmptyTextBackgroundColor(new Color(e.getEmptyTextBackgroundColor(), e.getModelPropertyByName(AndroidTabHostElement.EMPTY_TEXT_BACKGROUND_COLOR) != null), new ChangeSet(false));
	}

	@Override
	protected void saveFontState(ChangeSet changeSet) {
		super.saveFontState(changeSet);

		AndroidTabHostElement e = (AndroidTabHostElement) getModelElement();
		// The empty-text colour must be non-null here; getRGB() keeps its alpha for the reload
		// above.
		changeSet.putInt(e, "emptyTextBackgroundColor", ((AndroidTabHostColors) getFontState()).getEmptyTextBackgroundColor().getRGB());
	}

	@Override
	protected void saveDefaultFontState(ChangeSet changeSet) {
		super.saveDefaultFontState(changeSet);

		AndroidTabHostElement e = (AndroidTabHostElement) getModelElement();
		// The default comes from FontState.readEmptyTextBackgroundColor for this node, not from
		// getFontState().
		changeSet.putInt(e, "emptyTextBackgroundColor", FontState.readEmptyTextBackgroundColor(this).getRGB());
	}

	@Override
	protected void copyFontStateTo(ComponentNode destComp, ChangeSet changeSet) {
		super.copyFontStateTo(destComp, changeSet);

		((AndroidTabHost) destComp).applyEmptyTextBackgroundColor(getEmptyTextBackgroundColor(), changeSet);
	}

	// Element properties

	@Override
	protected ElementHolder createElementPropertiesFrom(ComponentNode sourceComp, ChangeSet changeSet) {
		// The holder starts from its defaults, with null buttons and the default index. A source,
		// if given, registers the holder and copies its button array reference and its index into
		// it.
		AndroidTabHostProperties ep = new AndroidTabHostProperties(this);

		if (sourceComp != null)
		{
			registerElementProperties(ep, changeSet);
			AndroidTabHostProperties sourceEp = (AndroidTabHostProperties) sourceComp.getElementProperties();

			ep.setButtons(sourceEp.getButtons(), changeSet);
			ep.setSelectedIndex(sourceEp.getSelectedIndex(), changeSet);
		}

		return ep;
	}

	public void setButtons(String[] value) {
		String[] oldValue = getButtons();
		// Arrays are compared with arraysEqual and recorded with recordArrayChange. The array is
		// passed on as given, so later edits to it by the caller reach the holder.
		if (!arraysEqual(oldValue, value)) {
			ChangeSet cs = new ChangeSet();
			applyButtons(value, cs);
			cs.recordArrayChange(oldValue, value);
			commitChanges(cs);
		}
	}

	public void applyButtons(String[] value, ChangeSet changeSet) {
		prepareElementPropertiesChange(changeSet);
		((AndroidTabHostProperties) getElementProperties()).setButtons(value, changeSet);
	}

	public String[] getButtons() {
		return ((AndroidTabHostProperties) getCurrentElementProperties()).getButtons();
	}

	public void setSelectedIndex(int i) {
		// The index is not checked against the button count, so any int is stored.
		int j = getSelectedIndex();
		if (!intsEqual(j, i)) {
			ChangeSet cs = new ChangeSet();
			applySelectedIndex(i, cs);
			cs.recordIntChange(j, i);
			commitChanges(cs);
		}
	}

	public void applySelectedIndex(int i, ChangeSet changeSet) {
		prepareElementPropertiesChange(changeSet);
		((AndroidTabHostProperties) getElementProperties()).setSelectedIndex(i, changeSet);
	}

	public int getSelectedIndex() {
		return ((AndroidTabHostProperties) getCurrentElementProperties()).getSelectedIndex();
	}

	@Override
	protected void loadElementProperties() {
		AndroidTabHostElement e = (AndroidTabHostElement) getModelElement();
		// Buttons load before the index, each with its own ChangeSet(false).
		applyButtons(e.getButtons(), new ChangeSet(false));
		applySelectedIndex(e.getSelectedIndex(), new ChangeSet(false));
	}

	@Override
	protected void saveElementProperties(ChangeSet changeSet) {
		AndroidTabHostElement e = (AndroidTabHostElement) getModelElement();
		AndroidTabHostProperties ep = (AndroidTabHostProperties) getElementProperties();
		changeSet.putStringArray(e, "buttons", ep.getButtons());
		changeSet.putInt(e, "selectedIndex", ep.getSelectedIndex());
	}

	@Override
	protected void saveDefaultElementProperties(ChangeSet changeSet) {
		AndroidTabHostElement e = (AndroidTabHostElement) getModelElement();
		// The default buttons are saved as null, matching the holder, whose constructor never
		// assigns buttons.
		changeSet.putStringArray(e, "buttons", (String[]) null);
		changeSet.putInt(e, "selectedIndex", AndroidTabHostProperties.defaultSelectedIndex);
	}

	@Override
	protected void copyElementPropertiesTo(ComponentNode destComp, ChangeSet changeSet) {
		AndroidTabHost ds = (AndroidTabHost) destComp;
		// This copies the button array reference, not its contents, and then the index, through
		// the destination's apply methods.
		ds.applyButtons(getButtons(), changeSet);
		ds.applySelectedIndex(getSelectedIndex(), changeSet);
	}

}
