/*
 * Snapshots a SliderValueState's double value at construction. Apply swaps the snapshot with the
 * live value: with 0.25 stored and 0.75 live, it writes 0.25 and stores 0.75, and the next apply
 * writes 0.75.
 */
package icons;

public class UndoDoubleSliderB extends UndoAction {
    private SliderValueState target;
    private double value;

    public UndoDoubleSliderB(SliderValueState target)
    {
        super(target);
        setTarget(target);
        setValue(target.getValue());
    }

    private void setTarget(SliderValueState target)
    {
        this.target = target;
    }

    private SliderValueState getTarget()
    {
        return target;
    }

    private void setValue(double number)
    {
        value = number;
    }

    private double getValue()
    {
        return value;
    }

    @Override
    public void apply(ChangeSet changeSet)
    {
        SliderValueState target = getTarget();
        double value = getValue();
        setValue(target.getValue());
        // This is the SliderValueState setter taking the ChangeSet, not this class's private
        // one-argument setValue.
        target.setValue(value, changeSet);
    }

    @Override
    public void reset()
    {
        setTarget(null);
    }
}
