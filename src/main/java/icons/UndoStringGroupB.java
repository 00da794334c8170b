/*
 * Records the String array returned by a SegmentedControlState's getButtons at construction. Each
 * apply passes the recorded array and the ChangeSet to setButtons, after recording whatever
 * getButtons returns at that moment, so a second apply writes back what the first replaced.
 */
package icons;

public class UndoStringGroupB extends UndoAction {
    private SegmentedControlState target;
    private String[] value;

    public UndoStringGroupB(SegmentedControlState target)
    {
        super(target);
        setTarget(target);
        setValue(target.getButtons());
    }

    private void setTarget(SegmentedControlState target)
    {
        this.target = target;
    }

    private SegmentedControlState getTarget()
    {
        return target;
    }

    private void setValue(String[] array)
    {
        value = array;
    }

    private String[] getValue()
    {
        return value;
    }

    @Override
    public void apply(ChangeSet changeSet)
    {
        SegmentedControlState target = getTarget();
        String[] value = getValue();
        // Fetched before setButtons so the array being replaced is the one kept.
        setValue(target.getButtons());
        target.setButtons(value, changeSet);
    }

    @Override
    public void reset()
    {
        // Only the target is cleared; the recorded array reference stays.
        setTarget(null);
    }
}
