package icons;

import java.awt.Color;

/**
 * WF element.
 */
public class HeaderFormat extends FormatColors
{
    private Color backgroundColor;

    /**
     * Constructor.
     *
     * @param node parent node.
     */
    public HeaderFormat(ComponentNode node)
    {
        super(node);

        // The constructor already fires propertyChanged. Its undo entry goes to a ChangeSet(false)
        // that is not kept.
        setBackgroundColor2(readHeaderBackgroundColor(node), new ChangeSet(false));
    }

    /**
     * Public write method.
     *
     * @param backgroundColor background color.
     * @param changeSet accumulator for changes.
     */
    public void setBackgroundColor2(Color backgroundColor, ChangeSet changeSet)
    {
        // The undo entry is added before the field changes. Listeners are notified after it.
        changeSet.addUndo(new UndoColorFrameE(this));
        this.backgroundColor = backgroundColor;
        getElement().propertyChanged("formatHeaderBackgroundColor");
    }

    /**
     * Public read method.
     *
     * @return background color.
     */
    public Color getBackgroundColor2()
    {
        return backgroundColor;
    }
}
