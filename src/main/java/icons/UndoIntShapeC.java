/*
 * Captures a GroupedTableViewStyle's row height at construction. Apply writes the captured height
 * with applyRowHeight and the ChangeSet after storing the current height: captured 30 and current
 * 44 gives a write of 30 with 44 stored.
 */
package icons;

public class UndoIntShapeC extends UndoAction {
    private GroupedTableViewStyle target;
    private int value;

    public UndoIntShapeC(GroupedTableViewStyle target)
    {
        super(target);
        setTarget(target);
        setValue(target.getRowHeight());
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
        // Reading after the write would store the height just applied, making the next apply
        // change nothing.
        setValue(target.getRowHeight());
        target.applyRowHeight(value, changeSet);
    }

    @Override
    public void reset()
    {
        setTarget(null);
    }
}
