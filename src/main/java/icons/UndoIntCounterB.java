/*
 * Records a PageControlStyle's page count when built. Apply swaps it with the current count:
 * stored 5 and current 8 mean applyPageCount receives 5 and 8 is stored, and the next apply writes
 * 8.
 */
package icons;

public class UndoIntCounterB extends UndoAction {
    private PageControlStyle target;
    private int value;

    public UndoIntCounterB(PageControlStyle target)
    {
        super(target);
        setTarget(target);
        setValue(target.getPageCount());
    }

    private void setTarget(PageControlStyle target)
    {
        this.target = target;
    }

    private PageControlStyle getTarget()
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
        PageControlStyle target = getTarget();
        int value = getValue();
        // Must precede applyPageCount, or the stored count would become the one just written.
        setValue(target.getPageCount());
        target.applyPageCount(value, changeSet);
    }

    @Override
    public void reset()
    {
        setTarget(null);
    }
}
