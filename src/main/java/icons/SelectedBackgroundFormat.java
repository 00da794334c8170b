package icons;

import java.awt.Color;

/**
 * WF element.
 */
public class SelectedBackgroundFormat extends FormatColors
{
    private Color backgroundColor;

    /**
     * Constructor.
     *
     * @param node parent node.
     */
    public SelectedBackgroundFormat(ComponentNode node)
    {
        super(node);

        // The constructor fires propertyChanged. Its undo entry goes to a ChangeSet(false) that is
        // not kept.
        setBackgroundColor3(FormatColors.readSelectedBackgroundColor(node), new ChangeSet(false));
    }

    /**
     * Public write method.
     *
     * @param backgroundColor background color.
     * @param changeSet accumulator for changes.
     */
    public void setBackgroundColor3(Color backgroundColor, ChangeSet changeSet)
    {
        changeSet.addUndo(new UndoColorPanelE(this));
        this.backgroundColor = backgroundColor;
        // SegmentedSelectedFormat fires this same property name.
        getElement().propertyChanged("formatSelectedBackgroundColor");
    }

    /**
     * Public read method.
     *
     * @return background color.
     */
    public Color getBackgroundColor3()
    {
        return backgroundColor;
    }
}
