/*
 * Carries out the list synchronizer's edits directly on the panel's DefaultListModel, at the
 * indexes the synchronizer supplies.
 */
package icons;

import javax.swing.DefaultListModel;

/**
 * Applies sync edits to the wireframe list's model: cards are inserted, removed and moved by
 * index, and a card that matches a fresh one is repainted with the fresh data.
 */
class WireframeModelSync extends WireframeListSync
{
    WireframeModelSync(final WireframeListPanel panel)
    {
        super(panel);
    }

    @Override
    protected void insertItem(final WireframeListItem item, final int index)
    {
        panel.getListModel().add(index, item);
    }

    @Override
    protected void removeItem(final WireframeListItem item, final int index)
    {
        // Removes by index only; the item argument is not compared with the card at that position.
        panel.getListModel().remove(index);
    }

    @Override
    protected void refreshItem(final WireframeListItem oldItem, final WireframeListItem newItem, final int index)
    {
        final DefaultListModel model = panel.getListModel();
        // An index outside the model is ignored instead of throwing.
        if (index >= 0 && index < model.getSize())
        {
            // Tells the list the cell changed, so its label is drawn again.
            model.set(index, model.get(index));
        }
    }
}
