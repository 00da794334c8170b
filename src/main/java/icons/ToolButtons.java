/*
 * Stores and reads a button's palette entry as a Swing client property, so no button subclass is
 * needed.
 */
package icons;

import javax.swing.AbstractButton;

/**
 * The palette entry a toolbar button stands for, kept on the button itself.
 */
public final class ToolButtons
{
    /** The key ToolsPalette binds its tools under (see ToolsPalette.getToolOf). */
    private static final String TOOL_KEY = "CreatorInfo";

    private ToolButtons()
    {
    }

    public static void setToolOf(AbstractButton button, Renderer tool)
    {
        // Passing null removes the property.
        button.putClientProperty(TOOL_KEY, tool);
    }

    /** The button's palette entry, or null when it has none. */
    public static Renderer getToolOf(AbstractButton button)
    {
        // Throws ClassCastException if something other than a Renderer was stored under the key.
        return (Renderer)button.getClientProperty(TOOL_KEY);
    }
}
