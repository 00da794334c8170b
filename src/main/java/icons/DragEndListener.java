/*
 * Resets tool state when a toolbar drag ends, whatever the drop result. Other drag events are
 * ignored.
 */
package icons;

import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

class DragEndListener implements DragSourceListener
{
    final DiagramToolBar owner;
    
    DragEndListener(DiagramToolBar owner)
    {
        this.owner = owner;
    }

    /**
     * Resets the button group and clears the controller's tool. Then the active DragRenderer that
     * DragGestureHandler recorded at drag start is released, so the next drag starts clean.
     */
    public void dragDropEnd(DragSourceDropEvent dsde)
    {
        owner.getButtonGroup().reset();
        owner.getToolController().setTool((Renderer)null);

        if ( DragRenderer.getActive() != null )
        {
            DragRenderer.setActive( (DragRenderer) null );
        }
    }

    public void dragEnter(DragSourceDragEvent dsde)
    {
    }

    public void dragOver(DragSourceDragEvent dsde)
    {
    }

    public void dragExit(DragSourceEvent dse)
    {
    }

    public void dropActionChanged(DragSourceDragEvent dsde)
    {
    }
}
