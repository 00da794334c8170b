/*
 * Keeps the String array from an ItemsState's getItems at construction and swaps it with the
 * current array on each apply, handing the kept array and the ChangeSet to setItems.
 */
package icons;

public class UndoStringListB extends UndoAction {
    private ItemsState target;
    private String[] value;

    public UndoStringListB(ItemsState target)
    {
        super(target);
        setTarget(target);
        setValue(target.getItems());
    }

    private void setTarget(ItemsState target)
    {
        this.target = target;
    }

    private ItemsState getTarget()
    {
        return target;
    }

    private void setValue(String[] array)
    {
        value = array;
    }

    private String[] getValue()
    {
        return value;
    }

    @Override
    public void apply(ChangeSet changeSet)
    {
        ItemsState target = getTarget();
        String[] value = getValue();
        // Must run before setItems, or the kept array would be the one just written.
        setValue(target.getItems());
        target.setItems(value, changeSet);
    }

    @Override
    public void reset()
    {
        // An apply after this throws on the null target.
        setTarget(null);
    }
}
