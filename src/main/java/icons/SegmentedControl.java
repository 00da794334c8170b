/*
 * Models a segmented control: a label array and a selected index kept in a SegmentedControlState,
 * three extra font colors in a FontColorState, and a selected background color in a
 * SegmentedSelectedFormat. Every property follows one pattern: a one-argument setter compares old
 * and new, builds a ChangeSet, delegates to the two-argument setter, records the change and
 * commits, while the two-argument setter first makes sure the control has its own holder and then
 * writes into it. Load hooks pull values from the SegmentedControlModel without committing, save
 * hooks put them back as model properties, and copy hooks push them onto another segmented control
 * through the caller's ChangeSet.
 */
package icons;

import java.awt.Color;

public class SegmentedControl extends ComponentNode {

    /**
     * Model property keys used by saveState and saveDefaultState for the label array and the
     * selected index.
     */
    public static final String BUTTONS_KEY = "buttons";
    public static final String SELECTED_INDEX_KEY = "selectedIndex";

    public SegmentedControl(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
    }

    /**
     * Each has* override returns true and is final, so subclasses cannot switch off these color
     * and border settings.
     */
    @Override
    public final boolean hasFontColor() {
        return true;
    }

    @Override
    public final boolean hasSelectedFontColor() {
        return true;
    }

    @Override
    public final boolean hasEmptyTextBackgroundColor() {
        return true;
    }

    @Override
    public final boolean hasSelectedEmptyTextBackgroundColor() {
        return true;
    }

    @Override
    public final boolean hasBackgroundColor() {
        return true;
    }

    @Override
    public final boolean hasBorderColor() {
        return true;
    }

    @Override
    public final boolean hasSelectedBackgroundColor() {
        return true;
    }

    @Override
    public final boolean hasBorderWidth() {
        return true;
    }

    @Override
    public void setSelectedFontColor(Color color) {
        // When isSame reports no difference the method returns without building a ChangeSet, so
        // setting the current color again records and commits nothing.
        Color oldColor = getSelectedFontColor();
        if (!isSame(oldColor, color)) {
            // Order matters: the write goes into the new ChangeSet first, then the old and new
            // colors are recorded, then the whole set is committed as one change.
            ChangeSet changeSet = new ChangeSet();
            setSelectedFontColor(color, changeSet);
            changeSet.recordChange(oldColor, color);
            commit(changeSet);
        }
    }

    @Override
    public void setSelectedFontColor(Color color, ChangeSet changeSet) {
        // ensureOwnFontState runs before getOwnFontState so the write lands in this control's own
        // font state; the change goes into the caller's changeSet, which this overload never
        // commits.
        ensureOwnFontState(changeSet);
        FontColorState element = (FontColorState) getOwnFontState();
        element.setSelectedFontColor(color, changeSet);
    }

    @Override
    public Color getSelectedFontColor() {
        // Reads through getFontState rather than getOwnFontState; the cast throws
        // ClassCastException if that state is not a FontColorState.
        return ((FontColorState)getFontState()).getSelectedFontColor();
    }

    @Override
    public void setEmptyTextBackgroundColor(Color color) {
        // Same compare, record and commit sequence as setSelectedFontColor, applied to the
        // empty-text background color.
        Color oldColor = getEmptyTextBackgroundColor();
        if (!isSame(oldColor, color)) {
            ChangeSet changeSet = new ChangeSet();
            setEmptyTextBackgroundColor(color, changeSet);
            changeSet.recordChange(oldColor, color);
            commit(changeSet);
        }
    }

    @Override
    public void setEmptyTextBackgroundColor(Color color, ChangeSet changeSet) {
        // Writes into this control's own font state through the caller's changeSet, as the
        // selected font color overload does.
        ensureOwnFontState(changeSet);
        FontColorState element = (FontColorState) getOwnFontState();
        element.setEmptyTextBackgroundColor(color, changeSet);
    }

    @Override
    public Color getEmptyTextBackgroundColor() {
        return ((FontColorState)getFontState()).getEmptyTextBackgroundColor();
    }

    @Override
    public void setSelectedEmptyTextBackgroundColor(Color color) {
        // Skips all work when the new color matches the current one per isSame; otherwise commits
        // one ChangeSet holding the write and the recorded old and new colors.
        Color oldColor = getSelectedEmptyTextBackgroundColor();
        if (!isSame(oldColor, color)) {
            ChangeSet changeSet = new ChangeSet();
            setSelectedEmptyTextBackgroundColor(color, changeSet);
            changeSet.recordChange(oldColor, color);
            commit(changeSet);
        }
    }

    @Override
    public void setSelectedEmptyTextBackgroundColor(Color color, ChangeSet changeSet) {
        ensureOwnFontState(changeSet);
        FontColorState element = (FontColorState) getOwnFontState();
        element.setSelectedEmptyTextBackgroundColor(color, changeSet);
    }

    @Override
    public Color getSelectedEmptyTextBackgroundColor() {
        return ((FontColorState)getFontState()).getSelectedEmptyTextBackgroundColor();
    }

    @Override
    protected FontState createFontState() {
        // Returns a FontColorState, the type that the font color accessors in this class cast to.
        return new FontColorState(this);
    }

    @Override
    protected FontState createFontStateFrom(ComponentNode other, ChangeSet changeSet) {
        // The base result must be a FontColorState for the cast to succeed; with a null source
        // only the base values are kept.
        FontColorState element = (FontColorState) super.createFontStateFrom(other, changeSet);
        if (other != null) {
            // The three extra colors come from the source's own font state and are written with
            // the caller's changeSet, so they sit in the same set as the base copy.
            FontColorState otherElement = (FontColorState) other.getOwnFontState();
            element.setSelectedFontColor(otherElement.getSelectedFontColor(), changeSet);
            element.setEmptyTextBackgroundColor(otherElement.getEmptyTextBackgroundColor(), changeSet);
            element.setSelectedEmptyTextBackgroundColor(otherElement.getSelectedEmptyTextBackgroundColor(), changeSet);
        }
        return element;
    }

    @Override
    protected void loadFontState() {
        // Base font values load first; the three extra colors are then read from the model.
        super.loadFontState();
        SegmentedControlModel element = (SegmentedControlModel) getModel();
        // The model holds colors as ints, and a saved color keeps its alpha on load: a saved
        // 0x80FF0000 comes back semi-transparent, and a color never saved stays opaque. Each value
        // goes through its own ChangeSet(false), and none of them is committed here.
        setSelectedFontColor(new Color(element.getSelectedFontColor(), element.getModelPropertyByName(SegmentedControlModel.SELECTED_FONT_COLOR) != null), new ChangeSet(false));
        setEmptyTextBackgroundColor(new Color(element.getEmptyTextBackgroundColor(), element.getModelPropertyByName(SegmentedControlModel.EMPTY_TEXT_BACKGROUND_COLOR) != null), new ChangeSet(false));
        setSelectedEmptyTextBackgroundColor(new Color(element.getSelectedEmptyTextBackgroundColor(), element.getModelPropertyByName(SegmentedControlModel.SELECTED_EMPTY_TEXT_BACKGROUND_COLOR) != null), new ChangeSet(false));
    }

    @Override
    protected void saveFontState(ChangeSet changeSet) {
        // Each color is stored with getRGB, which packs alpha into the top byte: opaque red
        // becomes 0xFFFF0000, and the values come from this control's own font state.
        super.saveFontState(changeSet);
        SegmentedControlModel element = (SegmentedControlModel) getModel();
        FontColorState stateElement = (FontColorState) getOwnFontState();
        changeSet.putProperty(element, "selectedFontColor", stateElement.getSelectedFontColor().getRGB());
        changeSet.putProperty(element, "emptyTextBackgroundColor", stateElement.getEmptyTextBackgroundColor().getRGB());
        changeSet.putProperty(element, "selectedEmptyTextBackgroundColor", stateElement.getSelectedEmptyTextBackgroundColor().getRGB());
    }

    @Override
    protected void saveDefaultFontState(ChangeSet changeSet) {
        // Writes the colors that FontState's static readers give for this control, not the values
        // currently held, under the same keys saveFontState uses.
        super.saveDefaultFontState(changeSet);
        SegmentedControlModel element = (SegmentedControlModel) getModel();
        changeSet.putProperty(element, "selectedFontColor", FontState.readSelectedFontColor(this).getRGB());
        changeSet.putProperty(element, "emptyTextBackgroundColor", FontState.readEmptyTextBackgroundColor(this).getRGB());
        changeSet.putProperty(element, "selectedEmptyTextBackgroundColor", FontState.readSelectedEmptyTextBackgroundColor(this).getRGB());
    }

    @Override
    protected void copyFontStateTo(ComponentNode other, ChangeSet changeSet) {
        // The cast throws ClassCastException unless other is a SegmentedControl; values go through
        // other's two-argument setters, which call ensureOwnFontState on other and add the changes
        // to the caller's changeSet.
        super.copyFontStateTo(other, changeSet);
        SegmentedControl otherSegmentedControl = (SegmentedControl) other;
        otherSegmentedControl.setSelectedFontColor(getSelectedFontColor(), changeSet);
        otherSegmentedControl.setEmptyTextBackgroundColor(getEmptyTextBackgroundColor(), changeSet);
        otherSegmentedControl.setSelectedEmptyTextBackgroundColor(getSelectedEmptyTextBackgroundColor(), changeSet);
    }

    @Override
    public void setSelectedBackgroundColor(Color color) {
        // Same no-op check and single committed ChangeSet as the font color setters, for the
        // selected background color.
        Color oldColor = getSelectedBackgroundColor();
        if (!isSame(oldColor, color)) {
            ChangeSet changeSet = new ChangeSet();
            setSelectedBackgroundColor(color, changeSet);
            changeSet.recordChange(oldColor, color);
            commit(changeSet);
        }
    }

    @Override
    public void setSelectedBackgroundColor(Color color, ChangeSet changeSet) {
        // The selected background lives in the format colors, not the font state, so this ensures
        // own format colors and writes through setBackgroundColor4.
        ensureOwnFormatColors(changeSet);
        SegmentedSelectedFormat format = (SegmentedSelectedFormat) getOwnFormatColors();
        format.setBackgroundColor4(color, changeSet);
    }

    @Override
    public Color getSelectedBackgroundColor() {
        // Reads through getFormatColors; the cast throws ClassCastException if those format colors
        // are not a SegmentedSelectedFormat.
        return ((SegmentedSelectedFormat)getFormatColors()).getBackgroundColor4();
    }

    @Override
    protected FormatColors createFormatColors() {
        return new SegmentedSelectedFormat(this);
    }

    @Override
    protected FormatColors createFormatColorsFrom(ComponentNode other, ChangeSet changeSet) {
        // With a null source only the base result is returned; otherwise the selected background
        // is copied from the source's own format colors into the caller's changeSet.
        SegmentedSelectedFormat colors = (SegmentedSelectedFormat) super.createFormatColorsFrom(other, changeSet);
        if (other != null) {
            SegmentedSelectedFormat otherColors = (SegmentedSelectedFormat) other.getOwnFormatColors();
            colors.setBackgroundColor4(otherColors.getBackgroundColor4(), changeSet);
        }
        return colors;
    }

    @Override
    protected void loadFormatColors() {
        // Base format colors load first, then the selected background is read from the model.
        super.loadFormatColors();
        SegmentedControlModel element = (SegmentedControlModel) getModel();
        // Alpha is kept on load when the color was saved, as with the font colors above.
        setSelectedBackgroundColor(new Color(element.getSelectedBackgroundColor(), element.getModelPropertyByName(SegmentedControlModel.SELECTED_BACKGROUND_COLOR) != null), new ChangeSet(false));
    }

    @Override
    protected void saveFormatColors(ChangeSet changeSet) {
        super.saveFormatColors(changeSet);
        SegmentedControlModel element = (SegmentedControlModel) getModel();
        // Saved as an ARGB int taken from getBackgroundColor4 of this control's own format colors.
        changeSet.putProperty(element, "selectedBackgroundColor", ((SegmentedSelectedFormat) getOwnFormatColors()).getBackgroundColor4().getRGB());
    }

    @Override
    protected void saveDefaultFormatColors(ChangeSet changeSet) {
        super.saveDefaultFormatColors(changeSet);
        SegmentedControlModel element = (SegmentedControlModel) getModel();
        // Stores the default read by FormatColors.readSelectedBackgroundColor for this control,
        // not the current value.
        changeSet.putProperty(element, "selectedBackgroundColor", FormatColors.readSelectedBackgroundColor(this).getRGB());
    }

    @Override
    protected void copyFormatColorsTo(ComponentNode other, ChangeSet changeSet) {
        super.copyFormatColorsTo(other, changeSet);
        // Throws ClassCastException unless other is a SegmentedControl; the copy joins the
        // caller's changeSet.
        SegmentedControl otherSegmentedControl = (SegmentedControl) other;
        otherSegmentedControl.setSelectedBackgroundColor(getSelectedBackgroundColor(), changeSet);
    }

    @Override
    protected ElementHolder createStateFrom(ComponentNode other, ChangeSet changeSet) {
        // With no source the fresh state keeps SegmentedControlState's initial values; adoptState
        // runs only when other is non-null, before the source's labels and index are copied in.
        SegmentedControlState element = new SegmentedControlState(this);
        if (other != null) {
            adoptState(element, changeSet);
            SegmentedControlState otherElement = (SegmentedControlState) other.getOwnState();
            element.setButtons(otherElement.getButtons(), changeSet);
            element.setSelectedIndex(otherElement.getSelectedIndex(), changeSet);
        }
        return element;
    }

    /**
     * Replaces the label array; nothing is built or committed when isSame finds the old and new
     * arrays the same.
     */
    public void setButtons(String[] newValue) {
        String[] oldValue = getButtons();
        if (!isSame(oldValue, newValue)) {
            ChangeSet changeSet = new ChangeSet();
            setButtons(newValue, changeSet);
            changeSet.recordChange(oldValue, newValue);
            commit(changeSet);
        }
    }

    public void setButtons(String[] newValue, ChangeSet changeSet) {
        // ensureOwnState runs first so getOwnState returns this control's own state to write into;
        // the caller commits changeSet.
        ensureOwnState(changeSet);
        SegmentedControlState element = (SegmentedControlState) getOwnState();
        element.setButtons(newValue, changeSet);
    }

    public String[] getButtons() {
        // Reads through getState, whereas the setters write to getOwnState.
        return ((SegmentedControlState)getState()).getButtons();
    }

    public void setSelectedIndex(int newValue) {
        // The old and new index are compared with isSame before any ChangeSet is made; this class
        // does no range check against the label array.
        int oldValue = getSelectedIndex();
        if (!isSame(oldValue, newValue)) {
            ChangeSet changeSet = new ChangeSet();
            setSelectedIndex(newValue, changeSet);
            changeSet.recordChange(oldValue, newValue);
            commit(changeSet);
        }
    }

    public void setSelectedIndex(int newValue, ChangeSet changeSet) {
        ensureOwnState(changeSet);
        SegmentedControlState element = (SegmentedControlState) getOwnState();
        element.setSelectedIndex(newValue, changeSet);
    }

    public int getSelectedIndex() {
        return ((SegmentedControlState)getState()).getSelectedIndex();
    }

    @Override
    protected void loadState() {
        // Each value is set through its own ChangeSet(false) that is never committed, so loading
        // adds nothing to commit.
        SegmentedControlModel element = (SegmentedControlModel) getModel();
        setButtons(element.getButtons(), new ChangeSet(false));
        setSelectedIndex(element.getSelectedIndex(), new ChangeSet(false));
    }

    @Override
    protected void saveState(ChangeSet changeSet) {
        SegmentedControlModel element = (SegmentedControlModel) getModel();
        SegmentedControlState stateElement = (SegmentedControlState) getOwnState();
        // Labels and index are read from this control's own state and put under the two model
        // keys.
        changeSet.putProperty(element, BUTTONS_KEY, stateElement.getButtons());
        changeSet.putProperty(element, SELECTED_INDEX_KEY, stateElement.getSelectedIndex());
    }

    @Override
    protected void saveDefaultState(ChangeSet changeSet) {
        SegmentedControlModel element = (SegmentedControlModel) getModel();
        // The cast picks the String[] overload of putProperty for the null label array; the index
        // resets to SegmentedControlState.DEFAULT_SELECTED_INDEX.
        changeSet.putProperty(element, BUTTONS_KEY, (String[]) null);
        changeSet.putProperty(element, SELECTED_INDEX_KEY, SegmentedControlState.DEFAULT_SELECTED_INDEX);
    }

    @Override
    protected void copyStateTo(ComponentNode other, ChangeSet changeSet) {
        SegmentedControl otherControl = (SegmentedControl) other;
        // Throws ClassCastException unless other is a SegmentedControl; labels are pushed before
        // the index, both into the caller's changeSet.
        otherControl.setButtons(getButtons(), changeSet);
        otherControl.setSelectedIndex(getSelectedIndex(), changeSet);
    }
}
