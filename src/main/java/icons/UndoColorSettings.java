/*
 * Stores a FooterFontColorStyle's footer font Color when constructed. Each apply writes the stored
 * Color with applyFooterFontColor and the ChangeSet, first keeping the Color it replaces so the
 * next apply can write that back.
 */
package icons;

import java.awt.Color;

public class UndoColorSettings extends UndoAction {
    private FooterFontColorStyle target;
    private Color value;

    public UndoColorSettings(FooterFontColorStyle target)
    {
        super(target);
        setTarget(target);
        setValue(target.getFooterFontColor());
    }

    private void setTarget(FooterFontColorStyle target)
    {
        this.target = target;
    }

    private FooterFontColorStyle getTarget()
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
        FooterFontColorStyle target = getTarget();
        Color value = getValue();
        // Reading after applyFooterFontColor instead would store the Color that was just applied.
        setValue(target.getFooterFontColor());
        target.applyFooterFontColor(value, changeSet);
    }

    @Override
    public void reset()
    {
        // A later apply would dereference the null target and throw.
        setTarget(null);
    }
}
