/*
 * Lets the toolbar map each button to the palette entry it makes and keep the button's pressed
 * state in step.
 */
package icons;

/**
 * A tool that stands on the diagram toolbar with its own button: the palette entry it creates, and
 * whether its button is pressed.
 */
public interface ToolBarItem extends Tool
{
    /** The palette entry (shape or connector type) the item creates. */
    Renderer getTool();

    void setSelected(boolean selected);
}
