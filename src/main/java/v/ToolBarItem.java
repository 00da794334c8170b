/*
 * Implemented by each tool bar item; callers use activate to run the item and getRenderer to learn
 * whether it places a tool.
 */
package v;

import icons.Renderer;

/**
 * An item of a workspace tool bar: activating it selects it and runs what it stands for; the tool
 * it puts on the workspace, if any, is its renderer.
 */
public interface ToolBarItem {

    void activate();

    /** The tool the item puts on the workspace; null for an item that runs a command instead. */
    Renderer getRenderer();
}
