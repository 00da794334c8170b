/*
 * Captures a SelectedBackgroundStyle's selected background Color at construction. On each apply,
 * that Color goes to applySelectedBackgroundColor together with the ChangeSet, and the Color
 * present just before becomes the stored one for the next apply.
 */
package icons;

import java.awt.Color;

public class UndoColorPaletteE extends UndoAction {
    private SelectedBackgroundStyle target;
    private Color value;

    public UndoColorPaletteE(SelectedBackgroundStyle target)
    {
        super(target);
        setTarget(target);
        setValue(target.getSelectedBackgroundColor());
    }

    private void setTarget(SelectedBackgroundStyle target)
    {
        this.target = target;
    }

    private SelectedBackgroundStyle getTarget()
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
        SelectedBackgroundStyle target = getTarget();
        Color value = getValue();
        // Must run before applySelectedBackgroundColor, or the stored Color would equal the one
        // just applied and a repeat apply would change nothing.
        setValue(target.getSelectedBackgroundColor());
        target.applySelectedBackgroundColor(value, changeSet);
    }

    @Override
    public void reset()
    {
        setTarget(null);
    }
}
