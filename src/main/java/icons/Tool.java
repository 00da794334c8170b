package icons;

/**
 * A tool of a diagram toolbar: an item with a button (ToolBarItem), a choice inside a group
 * (ToolOption) or a tool that expands into its choices (ExpandableTool).
 */
public interface Tool
{
}
