/*
 * Remembers the header background Color of a HeaderFooterBackgroundStyle from construction time.
 * Each apply exchanges that Color with the current one, passing the old Color and the ChangeSet to
 * applyHeaderBackgroundColor, so a second apply writes back the Color the first replaced.
 */
package icons;

import java.awt.Color;

public class UndoColorEditorE extends UndoAction {
    private HeaderFooterBackgroundStyle target;
    private Color value;

    public UndoColorEditorE(HeaderFooterBackgroundStyle target)
    {
        super(target);
        setTarget(target);
        setValue(target.getHeaderBackgroundColor());
    }

    private void setTarget(HeaderFooterBackgroundStyle target)
    {
        this.target = target;
    }

    private HeaderFooterBackgroundStyle getTarget()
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
        HeaderFooterBackgroundStyle target = getTarget();
        Color value = getValue();
        // Reading first keeps the displaced Color for the next apply.
        setValue(target.getHeaderBackgroundColor());
        target.applyHeaderBackgroundColor(value, changeSet);
    }

    @Override
    public void reset()
    {
        setTarget(null);
    }
}
