/*
 * Card list inside the wireframe panel that gives each cell its tooltip and reorders items on
 * drag-and-drop. A drop builds the wanted order in a copy of the panel's items, then replays that
 * order into the panel with ReorderSync and reselects the dragged items. All of this happens
 * inside one change batch, with storyboard syncs before and after.
 */
package icons;

import java.awt.event.MouseEvent;
import java.util.ArrayList;

class WireframeJList extends CardList
{
    final WireframeListPanel panel;

    WireframeJList(final WireframeListPanel panel, final boolean canEdit)
    {
        super(canEdit);
        this.panel = panel;
    }
    
    @Override
    public String getToolTipText(final MouseEvent event)
    {
        String tooltip = null;
        final WireframeListItem item = panel.getItemAt(event.getPoint());
        // The add cell has a fixed prompt and frame items give their own tooltip. A point outside
        // every cell falls back to the list's default.
        if (item instanceof AddItem)
        {
            tooltip = Messages.getInstance().getText("Add Wireframe to Storyboard...");
        }
        else
        if (item != null)
        {
            tooltip = item.getTooltip();
        }
        else
        {
            tooltip = super.getToolTipText(event);
        }
        return tooltip;
    }

    @Override
    protected void onDrop(final int index)
    {
        final ArrayList selItems = panel.getSelectedItems(true);

        final ArrayList existingItems = panel.getAllItems();
        final ArrayList destItems = panel.getAllItems();

        // With no index, the target is the slot after the last non-trailing item. The index is
        // counted on the list without the selection and then raised by the selection size before
        // the recursive call. For example, with [A,B,C,T], T trailing and A selected: [B,C,T] puts
        // C at 1, so newIndex is 1+1+1=3, and onDrop(3) produces [B,C,A,T].
        if (index < 0) // No drop index given
        {
            destItems.removeAll(selItems); // remove selected items from current pos.
            int newIndex = -1;
            for (int i=destItems.size()-1; i >= 0; i--)
            {
                final WireframeListItem item = (WireframeListItem)destItems.get(i);
                if (!item.isTrailing())
                {
                    newIndex = i + 1 + selItems.size();
                    break;
                }
            }
            // The code falls through only when every remaining item is trailing or none remain. It
            // then appends the selection and moves each trailing item behind it.
            if (newIndex >= 0)
            {
                onDrop(newIndex);
                return; // The call above did the work
            }
            destItems.addAll(selItems); // Append the selected items
            final WireframeListItem[] items = (WireframeListItem[])destItems.toArray(
                new WireframeListItem[destItems.size()]);
            // Keep trailing items at the end
            for (WireframeListItem item: items)
            {
                if (item.isTrailing())
                {
                    destItems.remove(item);
                    destItems.add(item);
                }
            }
        }
        else
        {
            // Inserting from the last selected item back to the first keeps the selection in its
            // original order at index.
            for (int i=selItems.size()-1; i >= 0; i--)
            {
                destItems.add(index, (WireframeListItem)selItems.get(i));
            }
            // Remove selected items from their previous positions after the inserted block
            for (int i=destItems.size()-1; i >= index + selItems.size(); i--)
            {
                final WireframeListItem item = (WireframeListItem)destItems.get(i);
                // Scanning from the end lets remove(i) run without shifting the items still to be
                // checked.
                if (selItems.contains(item))
                {
                    destItems.remove(i);
                }
            }
            // Remove selected items from their previous positions before the drop index
            for (int i=index-1; i >= 0; i--)
            {
                final WireframeListItem item = (WireframeListItem)destItems.get(i);
                if (selItems.contains(item))
                {
                    destItems.remove(i);
                }
            }
        }

        // Inserting, removing, or moving items here can result in reordering
        final ChangeRecorder model = ChangeRecorder.current();
        // The batch groups the reordering and reselection below into a single change.
        final ChangeBatch changeBatch = new ChangeBatch();
        changeBatch.begin(0);
        StoryboardChanges.sync(model);

        final ReorderSync reorderSync = new ReorderSync(panel);
        reorderSync.syncLists(existingItems, destItems);

        // Clearing first makes the current selection empty, so the selection sync adds every
        // dragged item back.
        clearSelection();
        
        final WireframeSelectionSync selectionSync = new WireframeSelectionSync(panel);
        selectionSync.syncLists(panel.getSelectedItems(false), selItems);

        StoryboardChanges.sync(model);
        changeBatch.commit();
    }
}
