/*
 * A toggle button that holds its Tool and a draggable flag; the flag starts false and changes only
 * through setDraggable.
 */
package icons;

import javax.swing.JToggleButton;

/**
 * Button of a toolbar tool that can be dragged onto a diagram to create the tool's shape there.
 * The toolbar marks it draggable once it added a drag gesture recognizer for it.
 */
public class DraggableButton extends JToggleButton
{
    private final Tool tool;
    /**
     * False until setDraggable(true) is called; nothing in this class ties it to a recognizer.
     */
    private boolean draggable;

    public DraggableButton(Tool tool)
    {
        this.tool = tool;
    }

    public Tool getTool()
    {
        return tool;
    }

    public boolean isDraggable()
    {
        return draggable;
    }

    public void setDraggable(boolean draggable)
    {
        this.draggable = draggable;
    }
}
