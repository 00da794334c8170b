/*
 * Applies synchronizer inserts and removes to the list's selection instead of its rows: an insert
 * selects the row holding the item's scenario and a remove deselects it. The passed index is
 * ignored in favour of a lookup by scenario.
 */
package icons;

class SelectionSync extends ListSyncBase
{
    
    final StoryboardPanel2 panel3;
    SelectionSync(StoryboardPanel2 panel)
    {
        super(panel);
        panel3 = panel;
    }
    
    @Override
    protected void insertItem(ScenarioItem item, int i)
    {
        int index = indexOfItem(item);
        // Items whose scenario has no row in the model are skipped.
        if (index >= 0)
            panel3.scenarioList.addSelectionInterval(index, index);
    }
    
    @Override
    protected void removeItem(ScenarioItem item, int i)
    {
        int index = indexOfItem(item);
        if (index >= 0)
            panel3.scenarioList.removeSelectionInterval(index, index);
    }
}
