/*
 * Keeps a SliderColorFormat's selected background Color from construction and swaps it with the
 * live Color on each apply, calling setSelectedBackgroundColor with the kept Color and the
 * ChangeSet.
 */
package icons;

import java.awt.Color;

public class UndoColorLabelE extends UndoAction {
    private SliderColorFormat target;
    private Color value;

    public UndoColorLabelE(SliderColorFormat target)
    {
        super(target);
        setTarget(target);
        setValue(target.getSelectedBackgroundColor());
    }

    private void setTarget(SliderColorFormat target)
    {
        this.target = target;
    }

    private SliderColorFormat getTarget()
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
        SliderColorFormat target = getTarget();
        Color value = getValue();
        // The live Color is saved before the setter runs so that the following apply can write it
        // back.
        setValue(target.getSelectedBackgroundColor());
        target.setSelectedBackgroundColor(value, changeSet);
    }

    @Override
    public void reset()
    {
        setTarget(null);
    }
}
