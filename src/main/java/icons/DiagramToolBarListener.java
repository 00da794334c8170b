/*
 * Called by a diagram toolbar when a tool is picked. It does nothing without a controller. A group
 * is unwrapped to its selected child, or used itself when no child is selected. That item's tool
 * is set on the controller, and then the toolbar's selection state is synced again.
 */
package icons;

/**
 * Passes the tool chosen on a diagram toolbar to the toolbar's canvas: a group passes its current
 * choice, and the toolbar buttons follow the canvas' new tool.
 */
public class DiagramToolBarListener
{
    final DiagramToolBar owner;

    DiagramToolBarListener(DiagramToolBar owner)
    {
        this.owner = owner;
    }

    public void toolSelected(Tool tool)
    {
        if (owner.controller == null)
        {
            return;
        }
        ToolBarItem item = tool instanceof GroupItem && ((GroupItem)tool).getSelectedChild() != null
            ? ((GroupItem)tool).getSelectedChild() : (ToolBarItem)tool;
        owner.controller.setTool(item.getTool());
        owner.syncSelectionState();
    }
}
