/*
 * Starts a drag from a toolbar button when its tool's renderer is draggable. The payload carries
 * the renderer's qualified name, title, key and image.
 */
package icons;

import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;

class DragGestureHandler implements DragGestureListener
{
    final DiagramToolBar owner;
    
    DragGestureHandler(DiagramToolBar owner)
    {
        this.owner = owner;
    }

    public void dragGestureRecognized(DragGestureEvent dge)
    {
        final DraggableButton button = (DraggableButton)dge.getComponent();
        final Tool tool = button.getTool();

        // A fixed expandable tool never starts a drag; any other expandable tool is expanded
        // before the drag begins.
        if (tool instanceof ExpandableTool)
        {
            final ExpandableTool expandable = (ExpandableTool)tool;
            if (expandable.isFixed())
            {
                return;
            }
            expandable.expand();
        }

        // The cast assumes every button tool is also a ToolBarItem.
        final Renderer renderer = ((ToolBarItem)tool).getTool();
        if (renderer instanceof DraggableRenderer)
        {
            if (((DraggableRenderer)renderer).isDraggable())
            {
                // Consumes the trigger event and, for a DragRenderer, records it as active;
                // DragEndListener clears it when the drop ends.
                dge.getTriggerEvent().consume();

                if (renderer instanceof DragRenderer)
                {
                    DragRenderer.setActive( (DragRenderer) renderer );
                }

                // The qualified name is null unless the renderer is a NamedIconNodeSpec.
                dge.startDrag(null, new DragPayload(renderer instanceof NamedIconNodeSpec ? ((NamedIconNodeSpec)renderer).getQualifiedName() : null,
                                                    renderer.getTitle(),
                                                    renderer.getKey(),
                                                    renderer.getImage()));
            }
        }
    }
}
