/*
 * Holds the getBackgroundColor4 value of a SegmentedSelectedFormat, taken in the constructor.
 * Apply saves the value currently on the target, then writes the held one with setBackgroundColor4
 * and the ChangeSet.
 */
package icons;

import java.awt.Color;

public class UndoColorMeterE extends UndoAction {
    private SegmentedSelectedFormat target;
    private Color value;

    public UndoColorMeterE(SegmentedSelectedFormat target)
    {
        super(target);
        setTarget(target);
        setValue(target.getBackgroundColor4());
    }

    private void setTarget(SegmentedSelectedFormat target)
    {
        this.target = target;
    }

    private SegmentedSelectedFormat getTarget()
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
        SegmentedSelectedFormat target = getTarget();
        Color value = getValue();
        // Saving before the set is what lets the next apply write back the replaced Color.
        setValue(target.getBackgroundColor4());
        target.setBackgroundColor4(value, changeSet);
    }

    @Override
    public void reset()
    {
        // An apply after this reads from a null target and throws.
        setTarget(null);
    }
}
