package icons;

import java.awt.Color;

/**
 * WF element.
 */
public class FontColorState extends FontState
{
    /**
     * All three colors are set in the constructor from the node, after FontState's constructor
     * runs.
     */
    private Color selectedFontColor;
    private Color emptyTextBackgroundColor;
    private Color selectedEmptyTextBackgroundColor;

    /**
     * Constructor.
     *
     * @param node parent node.
     */
    public FontColorState(ComponentNode node)
    {
        super(node);

        // Each color fires propertyChanged during construction. Each undo entry goes to its own
        // ChangeSet(false), which is not kept.
        setSelectedFontColor(readSelectedFontColor(node), new ChangeSet(false));
        setEmptyTextBackgroundColor(readEmptyTextBackgroundColor(node), new ChangeSet(false));
        setSelectedEmptyTextBackgroundColor(readSelectedEmptyTextBackgroundColor(node), new ChangeSet(false));
    }

    /**
     * Public write method.
     *
     * @param fontColor font color.
     * @param changeSet accumulator for changes.
     */
    public void setSelectedFontColor(Color fontColor, ChangeSet changeSet)
    {
        // The undo entry is added before the field changes. Property names here carry a "font"
        // prefix.
        changeSet.addUndo(new UndoColorGaugeF(this));
        this.selectedFontColor = fontColor;
        getElement().propertyChanged("fontSelectedFontColor");
    }

    /**
     * Public read method.
     *
     * @return font color.
     */
    public Color getSelectedFontColor()
    {
        return selectedFontColor;
    }

    /**
     * Public write method.
     *
     * @param color background color.
     * @param changeSet accumulator for changes.
     */
    public void setEmptyTextBackgroundColor(Color color, ChangeSet changeSet)
    {
        // Same order: undo entry first, then field, then notification.
        changeSet.addUndo(new UndoColorGaugeG(this));
        this.emptyTextBackgroundColor = color;
        getElement().propertyChanged("fontEmptyTextBackgroundColor");
    }

    /**
     * Public read method.
     *
     * @return background color.
     */
    public Color getEmptyTextBackgroundColor()
    {
        return emptyTextBackgroundColor;
    }

    /**
     * Public write method.
     *
     * @param backgroundColor background color.
     * @param changeSet accumulator for changes.
     */
    public void setSelectedEmptyTextBackgroundColor(Color backgroundColor, ChangeSet changeSet)
    {
        // Same order: undo entry first, then field, then notification.
        changeSet.addUndo(new UndoColorGaugeH(this));
        this.selectedEmptyTextBackgroundColor = backgroundColor;
        getElement().propertyChanged("fontSelectedEmptyTextBackgroundColor");
    }

    /**
     * Public read method.
     *
     * @return background color.
     */
    public Color getSelectedEmptyTextBackgroundColor()
    {
        return selectedEmptyTextBackgroundColor;
    }
}
