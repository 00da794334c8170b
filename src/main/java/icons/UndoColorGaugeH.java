/*
 * Records a FontColorState's selected empty-text background Color when built. Apply exchanges the
 * recorded Color with the target's current one and forwards the ChangeSet to the setter as given,
 * so a second apply writes back the Color the first replaced.
 */
package icons;

import java.awt.Color;

public class UndoColorGaugeH extends UndoAction {
    private FontColorState target;
    private Color value;

    public UndoColorGaugeH(FontColorState target)
    {
        super(target);
        setTarget(target);
        setValue(target.getSelectedEmptyTextBackgroundColor());
    }

    private void setTarget(FontColorState target)
    {
        this.target = target;
    }

    private FontColorState getTarget()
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
        FontColorState target = getTarget();
        Color value = getValue();
        setValue(target.getSelectedEmptyTextBackgroundColor());
        target.setSelectedEmptyTextBackgroundColor(value, changeSet);
    }

    @Override
    public void reset()
    {
        // Leaves the recorded Color in place; a later apply would fail on the null target.
        setTarget(null);
    }
}
