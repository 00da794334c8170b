/*
 * Applies synchronizer inserts and removes directly to the panel's DefaultListModel, so the rows
 * follow the target item list.
 */
package icons;

import javax.swing.DefaultListModel;

class ModelSync extends ListSyncBase
{
    
    final StoryboardPanel2 panel2;
    ModelSync(StoryboardPanel2 panel)
    {
        super(panel);
        panel2 = panel;
    }
    
    @Override
    protected void insertItem(ScenarioItem item, int index)
    {
        DefaultListModel model = panel2.getListModel();
        model.add(index, item);
    }
    
    @Override
    protected void removeItem(ScenarioItem item, int index)
    {
        DefaultListModel model = panel2.getListModel();
        // Removes by position only; the item argument is not checked against the entry at index.
        model.remove(index);
    }
}
