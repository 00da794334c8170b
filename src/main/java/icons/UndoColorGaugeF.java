/*
 * Stores the selected font Color of a FontColorState at construction. Apply takes the stored
 * Color, saves the target's present selected font Color in its place, then hands the stored one
 * and the ChangeSet to setSelectedFontColor.
 */
package icons;

import java.awt.Color;

public class UndoColorGaugeF extends UndoAction {
    private FontColorState target;
    private Color value;

    public UndoColorGaugeF(FontColorState target)
    {
        super(target);
        setTarget(target);
        setValue(target.getSelectedFontColor());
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
        setValue(target.getSelectedFontColor());
        target.setSelectedFontColor(value, changeSet);
    }

    @Override
    public void reset()
    {
        // Only the target is dropped while the stored Color stays; a later apply would throw on
        // the null target.
        setTarget(null);
    }
}
