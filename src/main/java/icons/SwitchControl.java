/*
 * Models a fixed-size switch whose on/off flag lives in a SwitchState and whose selected
 * background color lives in a SwitchColorFormat. Public setters skip unchanged values, and
 * otherwise fill, record and commit one ChangeSet through the two-argument overload, which first
 * ensures the control has its own holder. Load hooks read the SwitchModel without committing, save
 * hooks write model properties, and copy hooks push values onto another SwitchControl within the
 * caller's ChangeSet.
 */
package icons;

import java.awt.Color;

public class SwitchControl extends ComponentNode {

    /**
     * Model property key for the on flag in saveState and saveDefaultState.
     */
    public static final String IS_ON_KEY = "isOn";

    public SwitchControl(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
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
        // No ChangeSet is built when isSame finds the colors equal.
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
        // Own format colors are ensured before the cast so the write goes to this switch's
        // SwitchColorFormat; changeSet is left for the caller to commit.
        ensureOwnFormatColors(changeSet);
        SwitchColorFormat colors = (SwitchColorFormat) getOwnFormatColors();
        colors.setSelectedBackgroundColor(color, changeSet);
    }

    @Override
    public Color getSelectedBackgroundColor() {
        return ((SwitchColorFormat)getFormatColors()).getSelectedBackgroundColor();
    }

    @Override
    protected FormatColors createFormatColors() {
        return new SwitchColorFormat(this);
    }

    @Override
    protected FormatColors createFormatColorsFrom(ComponentNode other, ChangeSet changeSet) {
        // Only a non-null source contributes its own selected background; otherwise the base
        // result is returned unchanged.
        SwitchColorFormat colors = (SwitchColorFormat) super.createFormatColorsFrom(other, changeSet);
        if (other != null) {
            SwitchColorFormat otherColors = (SwitchColorFormat) other.getOwnFormatColors();
            colors.setSelectedBackgroundColor(otherColors.getSelectedBackgroundColor(), changeSet);
        }
        return colors;
    }

    @Override
    protected void loadFormatColors() {
        super.loadFormatColors();
        SwitchModel element = (SwitchModel) getModel();
        // A saved color keeps its alpha, so 0x80FF0000 loads semi-transparent; one never saved is opaque.
        setSelectedBackgroundColor(new Color(element.getSelectedBackgroundColor(), element.getModelPropertyByName(SwitchModel.SELECTED_BACKGROUND_COLOR) != null), new ChangeSet(false));
    }

    @Override
    protected void saveFormatColors(ChangeSet changeSet) {
        super.saveFormatColors(changeSet);
        SwitchModel element = (SwitchModel) getModel();
        // Saved through getRGB, so alpha survives: opaque green is stored as 0xFF00FF00.
        changeSet.putProperty(element, "selectedBackgroundColor", ((SwitchColorFormat) getOwnFormatColors()).getSelectedBackgroundColor().getRGB());
    }

    @Override
    protected void saveDefaultFormatColors(ChangeSet changeSet) {
        super.saveDefaultFormatColors(changeSet);
        SwitchModel element = (SwitchModel) getModel();
        // Stores FormatColors.readSelectedBackgroundColor for this control, not the current color.
        changeSet.putProperty(element, "selectedBackgroundColor", FormatColors.readSelectedBackgroundColor(this).getRGB());
    }

    @Override
    protected void copyFormatColorsTo(ComponentNode other, ChangeSet changeSet) {
        super.copyFormatColorsTo(other, changeSet);
        // Throws ClassCastException unless other is a SwitchControl.
        SwitchControl otherSwitch = (SwitchControl) other;
        otherSwitch.setSelectedBackgroundColor(getSelectedBackgroundColor(), changeSet);
    }

    @Override
    protected ElementHolder createStateFrom(ComponentNode other, ChangeSet changeSet) {
        // Without a source the flag stays SwitchState.DEFAULT_IS_ON and adoptState is not called.
        SwitchState element = new SwitchState(this);
        if (other != null) {
            adoptState(element, changeSet);
            element.setOn(((SwitchState) other.getOwnState()).isOn(), changeSet);
        }
        return element;
    }

    public void setOn(boolean newValue) {
        // Setting the current value is caught by isSame and commits nothing; a real flip commits
        // one ChangeSet recording old and new.
        boolean oldValue = isOn();
        if (!isSame(oldValue, newValue)) {
            ChangeSet changeSet = new ChangeSet();
            setOn(newValue, changeSet);
            changeSet.recordChange(oldValue, newValue);
            commit(changeSet);
        }
    }

    public void setOn(boolean newValue, ChangeSet changeSet) {
        // ensureOwnState comes before the cast so the flag is written into this switch's own
        // SwitchState.
        ensureOwnState(changeSet);
        SwitchState element = (SwitchState) getOwnState();
        element.setOn(newValue, changeSet);
    }

    public boolean isOn() {
        return ((SwitchState)getState()).isOn();
    }

    @Override
    protected void loadState() {
        // Loaded through a ChangeSet(false) that is never committed.
        setOn(((SwitchModel) getModel()).isOn(), new ChangeSet(false));
    }

    @Override
    protected void saveState(ChangeSet changeSet) {
        changeSet.putProperty((SwitchModel) getModel(), IS_ON_KEY, ((SwitchState) getOwnState()).isOn());
    }

    @Override
    protected void saveDefaultState(ChangeSet changeSet) {
        // Resets to SwitchState.DEFAULT_IS_ON rather than saving the current flag.
        changeSet.putProperty((SwitchModel) getModel(), IS_ON_KEY, SwitchState.DEFAULT_IS_ON);
    }

    @Override
    protected void copyStateTo(ComponentNode other, ChangeSet changeSet) {
        SwitchControl otherSwitch = (SwitchControl) other;
        otherSwitch.setOn(isOn(), changeSet);
    }
}
