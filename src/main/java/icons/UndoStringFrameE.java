/*
 * Snapshots a TableState's header String at construction. Apply swaps the snapshot with the
 * current header, passing the snapshot and the ChangeSet to setHeader and keeping the header it
 * replaces for the next apply.
 */
package icons;

public class UndoStringFrameE extends UndoAction {
    private TableState target;
    private String value;

    public UndoStringFrameE(TableState target)
    {
        super(target);
        setTarget(target);
        setValue(target.getHeader());
    }

    private void setTarget(TableState target)
    {
        this.target = target;
    }

    private TableState getTarget()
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
        TableState target = getTarget();
        String value = getValue();
        // Taken first; after setHeader the target would return the snapshot itself.
        setValue(target.getHeader());
        target.setHeader(value, changeSet);
    }

    @Override
    public void reset()
    {
        // Clears both the target and the saved header, so apply cannot run afterwards.
        setTarget(null);
        setValue(null);
    }
}
