/*
 * Records a SegmentedControlState's selected index when built and swaps it with the live index on
 * each apply. For example, recorded 1 and live 3: setSelectedIndex receives 1 with the ChangeSet,
 * and 3 is recorded for the next apply.
 */
package icons;

public class UndoIntGroupC extends UndoAction {
    private SegmentedControlState target;
    private int value;

    public UndoIntGroupC(SegmentedControlState target)
    {
        super(target);
        setTarget(target);
        setValue(target.getSelectedIndex());
    }

    private void setTarget(SegmentedControlState target)
    {
        this.target = target;
    }

    private SegmentedControlState getTarget()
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
        SegmentedControlState target = getTarget();
        int value = getValue();
        // Read first; after setSelectedIndex the target would report the index just written.
        setValue(target.getSelectedIndex());
        target.setSelectedIndex(value, changeSet);
    }

    @Override
    public void reset()
    {
        setTarget(null);
    }
}
