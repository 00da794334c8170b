/*
 * Applies a divider move reported by the toolbar to the split pane, then persists the new
 * position.
 */
package icons;

class DividerMoveListener implements DividerListener
{
    final DiagramToolBar owner;
    
    DividerMoveListener(DiagramToolBar owner)
    {
        this.owner = owner;
    }

    public void dividerMoved(int location)
    {
        owner.splitPane.setDividerLocation(location);
        owner.saveDividerLocation();
    }
}
