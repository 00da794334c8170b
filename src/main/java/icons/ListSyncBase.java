/*
 * Shared base for synchronizers over the ScenarioItem rows of a StoryboardPanel2: rows match when
 * they wrap the same ScenarioElement instance, a move is a remove followed by an insert, and a
 * refresh re-reads the label from the scenario.
 */
package icons;

import javax.swing.DefaultListModel;

abstract class ListSyncBase extends ListSynchronizer<ScenarioItem>
{
    final StoryboardPanel2 panel;
    
    ListSyncBase(StoryboardPanel2 panel)
    {
        this.panel = panel;
    }
    
    @Override
    protected boolean sameItem(ScenarioItem item1, ScenarioItem item2)
    {
        // Identity comparison, so two separate ScenarioItem wrappers of one scenario count as the
        // same item.
        return item1.getScenario() == item2.getScenario();
    }
    
    @Override
    protected void moveItem(ScenarioItem item, int fromIndex, int toIndex)
    {
        this.removeItem(item, fromIndex);
        this.insertItem(item, toIndex);
    }
    
    @Override
    protected void refreshItem(ScenarioItem item1, ScenarioItem item2, int i)
    {
        item1.refreshLabel();
    }
    
    /**
     * Returns the position of the first row wrapping the same scenario as item, or -1 when none
     * does.
     */
    protected int indexOfItem(ScenarioItem item)
    {
        DefaultListModel model = this.panel.getListModel();
        for(int i = 0; i < model.getSize(); i++)
            if (sameItem((ScenarioItem)model.get(i), item))
                return i;
        return -1;
    }
}
