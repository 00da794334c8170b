/*
 * Records a GroupedTableViewStyle's caption String when built. Each apply hands the recorded
 * caption and the ChangeSet to applyCaption, first recording the caption it replaces so the next
 * apply writes that one back.
 */
package icons;

public class UndoStringShapeE extends UndoAction {
    private GroupedTableViewStyle target;
    private String value;

    public UndoStringShapeE(GroupedTableViewStyle target)
    {
        super(target);
        setTarget(target);
        setValue(target.getCaption());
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
        // Must precede applyCaption, or the recorded caption would equal the one just applied.
        setValue(target.getCaption());
        target.applyCaption(value, changeSet);
    }

    @Override
    public void reset()
    {
        // Both the target and the recorded caption are dropped, so apply cannot follow.
        setTarget(null);
        setValue(null);
    }
}
