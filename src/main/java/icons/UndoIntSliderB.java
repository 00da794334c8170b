/*
 * Records a SplitViewState's split location when built and swaps it with the live location on each
 * apply. With 150 recorded and 300 live, setSplitLocation receives 150 and 300 is recorded for the
 * next apply.
 */
package icons;

public class UndoIntSliderB extends UndoAction {
    private SplitViewState target;
    private int value;

    public UndoIntSliderB(SplitViewState target)
    {
        super(target);
        setTarget(target);
        setValue(target.getSplitLocation());
    }

    private void setTarget(SplitViewState target)
    {
        this.target = target;
    }

    private SplitViewState getTarget()
    {
        return target;
    }

    private void setValue(int number)
    {
        value = number;
    }

    private int getValue()
    {
        return value;
    }

    @Override
    public void apply(ChangeSet changeSet)
    {
        SplitViewState target = getTarget();
        int value = getValue();
        // Must precede setSplitLocation, or the recorded location would be the one just written.
        setValue(target.getSplitLocation());
        target.setSplitLocation(value, changeSet);
    }

    @Override
    public void reset()
    {
        setTarget(null);
    }
}
