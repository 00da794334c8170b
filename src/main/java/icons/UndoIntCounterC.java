/*
 * Keeps a PageControlStyle's selected index from construction and swaps it with the current index
 * on each apply. With 2 kept and 0 current, applySelectedIndex receives 2 and 0 is kept.
 */
package icons;

public class UndoIntCounterC extends UndoAction {
    private PageControlStyle target;
    private int value;

    public UndoIntCounterC(PageControlStyle target)
    {
        super(target);
        setTarget(target);
        setValue(target.getSelectedIndex());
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
        // Read before the write so the index being replaced is the one saved.
        setValue(target.getSelectedIndex());
        target.applySelectedIndex(value, changeSet);
    }

    @Override
    public void reset()
    {
        setTarget(null);
    }
}
