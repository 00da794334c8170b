/*
 * Captures a HeaderFormat's getBackgroundColor2 value on construction and, on apply, swaps it with
 * the current value through setBackgroundColor2, passing the ChangeSet along unchanged.
 */
package icons;

import java.awt.Color;

public class UndoColorFrameE extends UndoAction {
    private HeaderFormat target;
    private Color value;

    public UndoColorFrameE(HeaderFormat target)
    {
        super(target);
        setTarget(target);
        setValue(target.getBackgroundColor2());
    }

    private void setTarget(HeaderFormat target)
    {
        this.target = target;
    }

    private HeaderFormat getTarget()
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
        HeaderFormat target = getTarget();
        Color value = getValue();
        // Storing the current Color before the set means a later apply writes back the Color this
        // one replaced.
        setValue(target.getBackgroundColor2());
        target.setBackgroundColor2(value, changeSet);
    }

    @Override
    public void reset()
    {
        setTarget(null);
    }
}
