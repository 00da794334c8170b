/*
 * Records a TableState's row count when built. Each apply swaps it with the current count:
 * recorded 3 and current 10 means setRowCount receives 3 and 10 is recorded for the next apply.
 */
package icons;

public class UndoIntFrameB extends UndoAction {
    private TableState target;
    private int value;

    public UndoIntFrameB(TableState target)
    {
        super(target);
        setTarget(target);
        setValue(target.getRowCount());
    }

    private void setTarget(TableState target)
    {
        this.target = target;
    }

    private TableState getTarget()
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
        TableState target = getTarget();
        int value = getValue();
        // Taken before setRowCount so the replaced count is not lost.
        setValue(target.getRowCount());
        target.setRowCount(value, changeSet);
    }

    @Override
    public void reset()
    {
        setTarget(null);
    }
}
