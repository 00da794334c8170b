/*
 * Keeps a GroupedTableViewStyle's row count from construction. Each apply swaps it with the
 * current count through applyRowCount: kept 4 and current 6 means 4 is written and 6 is kept for
 * the following apply.
 */
package icons;

public class UndoIntShapeB extends UndoAction {
    private GroupedTableViewStyle target;
    private int value;

    public UndoIntShapeB(GroupedTableViewStyle target)
    {
        super(target);
        setTarget(target);
        setValue(target.getRowCount());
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
        // Must come before applyRowCount so the replaced count is the one that gets stored.
        setValue(target.getRowCount());
        target.applyRowCount(value, changeSet);
    }

    @Override
    public void reset()
    {
        setTarget(null);
    }
}
