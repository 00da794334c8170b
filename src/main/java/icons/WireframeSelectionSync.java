/*
 * Mirrors the synchronizer's insert and remove edits as selection changes on the panel's list, and
 * ignores moves.
 */
package icons;

/**
 * Applies sync edits to the wireframe list's selection. The given index is ignored; cards are
 * found by their frame, and absent ones are skipped.
 */
class WireframeSelectionSync extends WireframeListSync
{
    WireframeSelectionSync(final WireframeListPanel panel)
    {
        super(panel);
    }

    @Override
    protected void insertItem(final WireframeListItem item, final int i)
    {
        // The card's current position is found by matching, because the synchronizer's index need
        // not match the list model's order.
        final int index = indexOfItem(item);
        if (index >= 0)
        {
            // Adds a one-row interval and keeps any existing selection.
            panel.wireframeList.addSelectionInterval(index, index);
        }
    }

    @Override
    protected void removeItem(final WireframeListItem item, final int i)
    {
        final int index = indexOfItem(item);
        if (index >= 0)
        {
            panel.wireframeList.removeSelectionInterval(index, index);
        }
    }

    /** Selection does not depend on order. */
    @Override
    protected void moveItem(final WireframeListItem item, final int fromIndex, final int toIndex)
    {
    }
}
