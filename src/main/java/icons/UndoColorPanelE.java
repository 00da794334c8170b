/*
 * Keeps the getBackgroundColor3 value of a SelectedBackgroundFormat from construction. Apply
 * exchanges it with the target's current value through setBackgroundColor3, passing the ChangeSet,
 * so consecutive applies swap the same two values back and forth in the field.
 */
package icons;

import java.awt.Color;

public class UndoColorPanelE extends UndoAction {
    private SelectedBackgroundFormat target;
    private Color value;

    public UndoColorPanelE(SelectedBackgroundFormat target)
    {
        super(target);
        setTarget(target);
        setValue(target.getBackgroundColor3());
    }

    private void setTarget(SelectedBackgroundFormat target)
    {
        this.target = target;
    }

    private SelectedBackgroundFormat getTarget()
    {
        return target;
    }

    private void setValue(Color color)
    {
        value = color;
    }

    private Color getValue()
    {
        return value;
    }

    @Override
    public void apply(ChangeSet changeSet)
    {
        SelectedBackgroundFormat target = getTarget();
        Color value = getValue();
        // Current value is taken first so it is not lost when the setter overwrites it.
        setValue(target.getBackgroundColor3());
        target.setBackgroundColor3(value, changeSet);
    }

    @Override
    public void reset()
    {
        setTarget(null);
    }
}
