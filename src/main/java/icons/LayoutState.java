/*
 * Holds the palette settings as plain fields, together with a mode number that says which of them
 * apply.
 */
package icons;

/**
 * A layout of the diagram toolbar to apply: the palette's place beside the diagram, whether it is
 * collapsed, whether its categories are expanded, and which categories it lists. The mode tells
 * which of them the layout sets: 1 the place and the collapsed and expanded states (app-wide or
 * per-diagram settings), 3 the place and the list of categories (a saved palette profile).
 */
public class LayoutState
{
    private int location;
    private boolean collapsed;
    private boolean expanded;
    private String[] categories;
    private int mode;

    public int getLocation()
    {
        return location;
    }

    public void setLocation(int location)
    {
        this.location = location;
    }

    public boolean isCollapsed()
    {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed)
    {
        this.collapsed = collapsed;
    }

    public boolean isExpanded()
    {
        return expanded;
    }

    /** Whether the palette's categories are shown expanded. */
    public void setCategories(boolean expanded)
    {
        this.expanded = expanded;
    }

    /** The names of the categories the palette lists (null: all). */
    public String[] getCategories()
    {
        return categories;
    }

    /**
     * The array is kept as given, not copied.
     */
    public void setCategories(String[] categories)
    {
        this.categories = categories;
    }

    public int getMode()
    {
        return mode;
    }

    public void setMode(int mode)
    {
        // Any integer is accepted; the mode is not checked against 1 or 3.
        this.mode = mode;
    }
}
