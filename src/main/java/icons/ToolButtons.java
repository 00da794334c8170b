package icons;

import javax.swing.AbstractButton;

/**
 * The palette entry a toolbar button stands for, kept on the button itself.
 */
public final class ToolButtons
{
    private static final String TOOL_KEY = "ToolButtons.tool";

    private ToolButtons()
    {
    }

    public static void setToolOf(AbstractButton button, Renderer tool)
    {
        button.putClientProperty(TOOL_KEY, tool);
    }

    /** The button's palette entry, or null when it has none. */
    public static Renderer getToolOf(AbstractButton button)
    {
        return (Renderer)button.getClientProperty(TOOL_KEY);
    }
}
