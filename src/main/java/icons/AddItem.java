/*
 * Wireframe list item with no wireframe of its own; it is fixed and trailing, and its display text
 * is the localised label.
 */
package icons;

/**
 * The last card of an editable wireframe list: clicking it adds a wireframe to the storyboard. It
 * shows no frame, cannot be selected and stays at the end of the list.
 */
class AddItem extends WireframeListItem
{
    AddItem(final WireframeListPanel panel)
    {
        // No wireframe is given to the superclass, and setFixed marks the card as fixed.
        super(panel, null);
        setFixed(true);
    }

    @Override
    public boolean isTrailing()
    {
        return true;
    }

    @Override
    protected String getLabel()
    {
        return Messages.getInstance().getText("Add Wireframe...");
    }

    @Override
    public String getDisplayText()
    {
        return getLabel();
    }
}
