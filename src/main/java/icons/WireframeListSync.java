/*
 * Gives the wireframe list's model and selection syncs one matching rule, and a lookup that scans
 * the panel's list model with that rule.
 */
package icons;

import javax.swing.DefaultListModel;

/**
 * Shared rules of the syncs of a wireframe list: two cards match when they show the same frame
 * (cards without a frame, such as the add card, when they are of the same class), so fresh cards
 * from a refresh match the old ones.
 */
abstract class WireframeListSync extends ListSynchronizer<WireframeListItem>
{
    final WireframeListPanel panel;

    WireframeListSync(final WireframeListPanel panel)
    {
        this.panel = panel;
    }

    @Override
    protected boolean sameItem(final WireframeListItem item1, final WireframeListItem item2)
    {
        // Two nulls match; a null and a card do not.
        if (item1 == null || item2 == null)
        {
            return item1 == item2;
        }
        if (item1.getFrame() == null || item2.getFrame() == null)
        {
            // Two frameless cards match only when both are of exactly the same class, so an add
            // card never matches a frameless card of another class.
            return item1.getFrame() == item2.getFrame() && item1.getClass() == item2.getClass();
        }
        return item1.getFrame() == item2.getFrame();
    }

    /** Position of the matching card in the list, or -1 when absent. */
    protected int indexOfItem(final WireframeListItem item)
    {
        final DefaultListModel model = panel.getListModel();
        // Linear scan in which the first match wins: a card for frame F at positions 2 and 5 gives
        // 2.
        for (int i = 0; i < model.getSize(); i++)
        {
            if (sameItem((WireframeListItem)model.get(i), item))
            {
                return i;
            }
        }
        return -1;
    }
}
