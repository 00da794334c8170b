/*
 * Records a GroupedTableViewStyle's show-caption flag when constructed. Each apply writes the
 * recorded flag back through applyShowCaption and records the flag it replaces, so a second apply
 * writes back what the first one replaced.
 */
package icons;

public class UndoBoolShapeG extends UndoAction {
    private GroupedTableViewStyle target;
    private boolean value;

    public UndoBoolShapeG(GroupedTableViewStyle target)
    {
        super(target);
        setTarget(target);
        setValue(target.isShowCaption());
    }

    private void setTarget(GroupedTableViewStyle target)
    {
        this.target = target;
    }

    private GroupedTableViewStyle getTarget()
    {
        return target;
    }

    private void setValue(boolean value)
    {
        this.value = value;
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
        // Read before applyShowCaption runs; otherwise the stored flag would become the one just
        // applied.
        setValue(target.isShowCaption());
        target.applyShowCaption(value, changeSet);
    }

    @Override
    public void reset()
    {
        setTarget(null);
    }
}
