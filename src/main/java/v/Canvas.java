/*
 * A focusable drawing component that owns one ToolManager for its whole life. getToolManager
 * always returns that same instance.
 */
package v;

import javax.swing.JComponent;

/**
 * The drawing area of a workspace, which takes the keyboard focus back from its tool bar, with the
 * tool state of the workspace.
 */
public class Canvas extends JComponent {

    private final ToolManager toolManager = new ToolManager();

    public Canvas() {
        setFocusable(true);
    }

    public ToolManager getToolManager() {
        return toolManager;
    }
}
