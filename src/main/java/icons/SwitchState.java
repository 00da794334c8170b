/*
 * Holds a switch's on flag, starting at the model default; setOn queues an undo entry, assigns,
 * then fires an isOn property change.
 */
package icons;

public class SwitchState extends ElementHolder {

    public static final boolean DEFAULT_IS_ON = (Boolean) ModelDefaults.get("WFIOSSwitch", "isOn");

    private boolean isOn = DEFAULT_IS_ON;

    public SwitchState(ComponentNode control) {
        super(control);
    }

    public void setOn(boolean newValue, ChangeSet changeSet) {
        changeSet.addUndo(new UndoBoolToggleB(this));
        this.isOn = newValue;
        getElement().propertyChanged("isOn");
    }

    public boolean isOn() {
        return isOn;
    }
}
