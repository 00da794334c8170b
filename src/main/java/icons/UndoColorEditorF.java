/*
 * Holds the footer background Color a HeaderFooterBackgroundStyle had when this action was built.
 * Apply writes the held Color through applyFooterBackgroundColor with the ChangeSet and keeps the
 * Color it overwrote, ready for the following apply.
 */
package icons;

import java.awt.Color;

public class UndoColorEditorF extends UndoAction {
    private HeaderFooterBackgroundStyle target;
    private Color value;

    public UndoColorEditorF(HeaderFooterBackgroundStyle target)
    {
        super(target);
        setTarget(target);
        setValue(target.getFooterBackgroundColor());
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
        // Runs before the write so the held Color becomes the one being overwritten rather than
        // the one just written.
        setValue(target.getFooterBackgroundColor());
        target.applyFooterBackgroundColor(value, changeSet);
    }

    @Override
    public void reset()
    {
        setTarget(null);
    }
}
