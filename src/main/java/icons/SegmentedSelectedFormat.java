package icons;

import java.awt.Color;

/**
 * WF element.
 */
public class SegmentedSelectedFormat extends FormatColors
{
    private Color backgroundColor;

    /**
     * Constructor.
     *
     * @param node parent node.
     */
    public SegmentedSelectedFormat(ComponentNode node)
    {
        super(node);

        // The constructor fires propertyChanged. Its undo entry goes to a ChangeSet(false) that is
        // not kept.
        setBackgroundColor4(readSelectedBackgroundColor(node), new ChangeSet(false));
    }

    /**
     * Public write method.
     *
     * @param backgroundColor background color.
     * @param changeSet accumulator for changes.
     */
    public void setBackgroundColor4(Color backgroundColor, ChangeSet changeSet)
    {
        changeSet.addUndo(new UndoColorMeterE(this));
        this.backgroundColor = backgroundColor;
        // SelectedBackgroundFormat fires this same property name.
        getElement().propertyChanged("formatSelectedBackgroundColor");
    }

    /**
     * Public read method.
     *
     * @return background color.
     */
    public Color getBackgroundColor4()
    {
        return backgroundColor;
    }
}
