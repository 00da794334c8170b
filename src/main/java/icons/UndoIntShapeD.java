/*
 * Holds a GroupedTableViewStyle's getGridLineX int from construction. On apply, the current int is
 * stored and the held int goes to applyGridLineX with the ChangeSet; held 2 and current 5 leaves 5
 * stored for the next apply.
 */
package icons;

public class UndoIntShapeD extends UndoAction {
    private GroupedTableViewStyle target;
    private int value;

    public UndoIntShapeD(GroupedTableViewStyle target)
    {
        super(target);
        setTarget(target);
        setValue(target.getGridLineX());
    }

    private void setTarget(GroupedTableViewStyle target)
    {
        this.target = target;
    }

    private GroupedTableViewStyle getTarget()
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
        GroupedTableViewStyle target = getTarget();
        int value = getValue();
        // Stored before the write so the value being replaced is not lost.
        setValue(target.getGridLineX());
        target.applyGridLineX(value, changeSet);
    }

    @Override
    public void reset()
    {
        setTarget(null);
    }
}
