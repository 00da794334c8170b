/*
 * Models a fixed-size slider whose numeric value lives in a SliderValueState and whose selected
 * background color lives in a SliderColorFormat. Each public setter compares old and new, then
 * builds, fills, records and commits one ChangeSet through the two-argument overload, which first
 * ensures the control owns the holder it writes. Load hooks read the SliderModel without
 * committing, save hooks write model properties, and copy hooks push values onto another
 * SliderControl in the caller's ChangeSet.
 */
package icons;

import java.awt.Color;

public class SliderControl extends ComponentNode {

    /**
     * Model property key for the slider value in saveState and saveDefaultState.
     */
    public static final String VALUE_KEY = "value";

    public SliderControl(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
    }

    @Override
    public final boolean isResizable() {
        return false;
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
    public void setSelectedBackgroundColor(Color color) {
        // Returns early when isSame finds the colors equal, so no ChangeSet is built or committed.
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
        // Own format colors are ensured before the cast, so the write lands in this slider's
        // SliderColorFormat and joins the caller's uncommitted changeSet.
        ensureOwnFormatColors(changeSet);
        SliderColorFormat colors = (SliderColorFormat) getOwnFormatColors();
        colors.setSelectedBackgroundColor(color, changeSet);
    }

    @Override
    public Color getSelectedBackgroundColor() {
        return ((SliderColorFormat)getFormatColors()).getSelectedBackgroundColor();
    }

    @Override
    protected FormatColors createFormatColors() {
        return new SliderColorFormat(this);
    }

    @Override
    protected FormatColors createFormatColorsFrom(ComponentNode other, ChangeSet changeSet) {
        // With a null source the base result is returned as is; otherwise the source's own
        // selected background is copied in through changeSet.
        SliderColorFormat colors = (SliderColorFormat) super.createFormatColorsFrom(other, changeSet);
        if (other != null) {
            SliderColorFormat otherColors = (SliderColorFormat) other.getOwnFormatColors();
            colors.setSelectedBackgroundColor(otherColors.getSelectedBackgroundColor(), changeSet);
        }
        return colors;
    }

    @Override
    protected void loadFormatColors() {
        super.loadFormatColors();
        SliderModel element = (SliderModel) getModel();
        // A saved color keeps its alpha, so 0x80FF0000 loads semi-transparent; one never saved is opaque.
        setSelectedBackgroundColor(new Color(element.getSelectedBackgroundColor(), element.getModelPropertyByName(SliderModel.SELECTED_BACKGROUND_COLOR) != null), new ChangeSet(false));
    }

    @Override
    protected void saveFormatColors(ChangeSet changeSet) {
        super.saveFormatColors(changeSet);
        SliderModel element = (SliderModel) getModel();
        // getRGB keeps alpha in the top byte, so semi-transparent blue is saved as 0x800000FF
        // rather than losing its transparency.
        changeSet.putProperty(element, "selectedBackgroundColor", ((SliderColorFormat) getOwnFormatColors()).getSelectedBackgroundColor().getRGB());
    }

    @Override
    protected void saveDefaultFormatColors(ChangeSet changeSet) {
        super.saveDefaultFormatColors(changeSet);
        SliderModel element = (SliderModel) getModel();
        // Stores the default from FormatColors.readSelectedBackgroundColor for this control, not
        // the current color.
        changeSet.putProperty(element, "selectedBackgroundColor", FormatColors.readSelectedBackgroundColor(this).getRGB());
    }

    @Override
    protected void copyFormatColorsTo(ComponentNode other, ChangeSet changeSet) {
        super.copyFormatColorsTo(other, changeSet);
        // Throws ClassCastException unless other is a SliderControl.
        SliderControl otherSlider = (SliderControl) other;
        otherSlider.setSelectedBackgroundColor(getSelectedBackgroundColor(), changeSet);
    }

    @Override
    protected ElementHolder createStateFrom(ComponentNode other, ChangeSet changeSet) {
        // adoptState runs only when a source exists; with null the new holder keeps
        // SliderValueState.DEFAULT_VALUE.
        SliderValueState element = new SliderValueState(this);
        if (other != null) {
            adoptState(element, changeSet);
            element.setValue(((SliderValueState) other.getOwnState()).getValue(), changeSet);
        }
        return element;
    }

    public void setValue(double newValue) {
        // The doubles are compared with isSame before a ChangeSet is built; equal values record
        // and commit nothing.
        double oldValue = getValue();
        if (!isSame(oldValue, newValue)) {
            ChangeSet changeSet = new ChangeSet();
            setValue(newValue, changeSet);
            changeSet.recordChange(oldValue, newValue);
            commit(changeSet);
        }
    }

    public void setValue(double newValue, ChangeSet changeSet) {
        // ensureOwnState comes first so the cast and write target this slider's own
        // SliderValueState; the caller owns committing changeSet.
        ensureOwnState(changeSet);
        SliderValueState element = (SliderValueState) getOwnState();
        element.setValue(newValue, changeSet);
    }

    public double getValue() {
        return ((SliderValueState)getState()).getValue();
    }

    @Override
    protected void loadState() {
        // Loads the model value through a ChangeSet(false) that is never committed.
        setValue(((SliderModel) getModel()).getValue(), new ChangeSet(false));
    }

    @Override
    protected void saveState(ChangeSet changeSet) {
        // Saves from getOwnState, while getValue reads through getState.
        changeSet.putProperty((SliderModel) getModel(), VALUE_KEY, ((SliderValueState) getOwnState()).getValue());
    }

    @Override
    protected void saveDefaultState(ChangeSet changeSet) {
        // Writes SliderValueState.DEFAULT_VALUE, not the current value, under VALUE_KEY.
        changeSet.putProperty((SliderModel) getModel(), VALUE_KEY, SliderValueState.DEFAULT_VALUE);
    }

    @Override
    protected void copyStateTo(ComponentNode other, ChangeSet changeSet) {
        SliderControl otherSlider = (SliderControl) other;
        otherSlider.setValue(getValue(), changeSet);
    }
}
