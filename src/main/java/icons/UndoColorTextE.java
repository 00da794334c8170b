/*
 * Records a SwitchColorFormat's selected background Color at construction and swaps it with the
 * live Color on every apply, passing the recorded Color and the ChangeSet to
 * setSelectedBackgroundColor.
 */
package icons;

import java.awt.Color;

public class UndoColorTextE extends UndoAction {
    private SwitchColorFormat target;
    private Color value;

    public UndoColorTextE(SwitchColorFormat target)
    {
        super(target);
        setTarget(target);
        setValue(target.getSelectedBackgroundColor());
    }

    private void setTarget(SwitchColorFormat target)
    {
        this.target = target;
    }

    private SwitchColorFormat getTarget()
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
        SwitchColorFormat target = getTarget();
        Color value = getValue();
        // Taken before the setter so the next apply writes back exactly the Color this call
        // replaced.
        setValue(target.getSelectedBackgroundColor());
        target.setSelectedBackgroundColor(value, changeSet);
    }

    @Override
    public void reset()
    {
        setTarget(null);
    }
}
