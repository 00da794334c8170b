/*
 * Diagram pane of the structure panel that reports back to its owner. Opening an element selects
 * the matching child of the selected tree node. Load and layout bracket the owner's update
 * counter, so queued selection state waits until both are done.
 */
package icons;

class DiagramListView extends InspectorPanel
{
    final ModelStructurePanel owner;

    DiagramListView(ModelStructurePanel owner, ModelStructurePanel owner0)
    {
        super(owner0);
        this.owner = owner;
    }

    @Override
    protected void onElementOpened(DiagramElement e)
    {
        final Object selected = owner.tree.getSelectedValue();
        if(selected instanceof TreeNode2)
        {
            owner.diagramView.setKeepSelection(true);
            TreeNode2 node = (TreeNode2)selected;
            node.selectChildById(e);
        }
    }

    @Override
    protected void onLoaded()
    {   
        super.onLoaded();
        owner.enterUpdate();
    }

    @Override
    protected void afterLayout()
    {   
        super.afterLayout();
        owner.exitUpdate();
    }

    @Override
    protected void afterRefresh()
    {   
        super.afterRefresh();
        owner.applyPendingState();
    }
    
}
