/*
 * Snapshots a SwitchState's on flag at construction and swaps it with the live flag on every
 * apply, passing the ChangeSet to setOn. For example, stored true and live false: apply writes
 * true and stores false.
 */
package icons;

public class UndoBoolToggleB extends UndoAction {
    private SwitchState target;
    private boolean value;

    public UndoBoolToggleB(SwitchState target)
    {
        super(target);
        setTarget(target);
        setValue(target.isOn());
    }

    private void setTarget(SwitchState target)
    {
        this.target = target;
    }

    private SwitchState getTarget()
    {
        return target;
    }

    private void setValue(boolean value)
    {
        this.value = value;
    }

    private boolean getValue()
    {
        return value;
    }

    @Override
    public void apply(ChangeSet changeSet)
    {
        SwitchState target = getTarget();
        boolean value = getValue();
        setValue(target.isOn());
        target.setOn(value, changeSet);
    }

    @Override
    public void reset()
    {
        // Apply must not follow reset, because getTarget then returns null and the isOn read
        // throws.
        setTarget(null);
    }
}
