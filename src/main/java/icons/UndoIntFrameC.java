/*
 * Keeps a TableState's row height from construction. Apply exchanges it with the current height,
 * for example kept 20 and current 24 gives setRowHeight 20 and keeps 24 for the next apply.
 */
package icons;

public class UndoIntFrameC extends UndoAction {
    private TableState target;
    private int value;

    public UndoIntFrameC(TableState target)
    {
        super(target);
        setTarget(target);
        setValue(target.getRowHeight());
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
        // Must run before setRowHeight, or the kept height would equal the one just written.
        setValue(target.getRowHeight());
        target.setRowHeight(value, changeSet);
    }

    @Override
    public void reset()
    {
        setTarget(null);
    }
}
