/*
 * Keeps the footer-visibility flag a GroupedTableViewStyle had at construction. Apply writes that
 * flag through applyShowFooter and stores the flag it displaces, so calls alternate the stored and
 * displaced flags.
 */
package icons;

public class UndoBoolShapeH extends UndoAction {
    private GroupedTableViewStyle target;
    private boolean value;

    public UndoBoolShapeH(GroupedTableViewStyle target)
    {
        super(target);
        setTarget(target);
        setValue(target.isShowFooter());
    }

    private void setTarget(GroupedTableViewStyle target)
    {
        this.target = target;
    }

    private GroupedTableViewStyle getTarget()
    {
        return target;
    }

    private void setValue(boolean flag)
    {
        value = flag;
    }

    private boolean getValue()
    {
        return value;
    }

    @Override
    public void apply(ChangeSet changeSet)
    {
        GroupedTableViewStyle target = getTarget();
        boolean value = getValue();
        // Must precede applyShowFooter; swapping these lines would store the flag being applied
        // instead of the one it replaces.
        setValue(target.isShowFooter());
        target.applyShowFooter(value, changeSet);
    }

    @Override
    public void reset()
    {
        setTarget(null);
    }
}
