/*
 * Stores a TableState's getGridLineX int at construction. Apply writes the stored int with
 * setGridLineX and the ChangeSet, first saving the current int: stored 1 and current 0 gives a
 * write of 1 with 0 saved.
 */
package icons;

public class UndoIntFrameD extends UndoAction {
    private TableState target;
    private int value;

    public UndoIntFrameD(TableState target)
    {
        super(target);
        setTarget(target);
        setValue(target.getGridLineX());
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
        // Saved before the setter so the next apply can write it back.
        setValue(target.getGridLineX());
        target.setGridLineX(value, changeSet);
    }

    @Override
    public void reset()
    {
        setTarget(null);
    }
}
