/*
 * Keeps a GroupedTableViewStyle's footer String from construction. Apply swaps it with the current
 * footer through applyFooter and the ChangeSet, keeping the replaced footer for the following
 * apply.
 */
package icons;

public class UndoStringShapeF extends UndoAction {
    private GroupedTableViewStyle target;
    private String value;

    public UndoStringShapeF(GroupedTableViewStyle target)
    {
        super(target);
        setTarget(target);
        setValue(target.getFooter());
    }

    private void setTarget(GroupedTableViewStyle target)
    {
        this.target = target;
    }

    private GroupedTableViewStyle getTarget()
    {
        return target;
    }

    private void setValue(String text)
    {
        value = text;
    }

    private String getValue()
    {
        return value;
    }

    @Override
    public void apply(ChangeSet changeSet)
    {
        GroupedTableViewStyle target = getTarget();
        String value = getValue();
        // Read first so the footer being overwritten is the one kept.
        setValue(target.getFooter());
        target.applyFooter(value, changeSet);
    }

    @Override
    public void reset()
    {
        // Clears the target and the kept footer; an apply after this reads from null and throws.
        setTarget(null);
        setValue(null);
    }
}
