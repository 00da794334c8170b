/*
 * Swaps a FontColorState's empty-text background Color. The constructor records the current Color,
 * and every apply writes the recorded Color while recording the one it replaces, so the next apply
 * writes that one back.
 */
package icons;

import java.awt.Color;

public class UndoColorGaugeG extends UndoAction {
    private FontColorState target;
    private Color value;

    public UndoColorGaugeG(FontColorState target)
    {
        super(target);
        setTarget(target);
        setValue(target.getEmptyTextBackgroundColor());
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
        // Order matters: reading after the setter would record the Color that was just written.
        setValue(target.getEmptyTextBackgroundColor());
        target.setEmptyTextBackgroundColor(value, changeSet);
    }

    @Override
    public void reset()
    {
        setTarget(null);
    }
}
