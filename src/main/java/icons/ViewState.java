/*
 * A plain holder of seven options with no checks and no listeners. Each setter stores its
 * argument, and the matching getter returns it unchanged. The booleans start false and the layout
 * mode starts at zero.
 */
package icons;

/**
 * A diagram's own toolbar options (used while its toolbar is not docked): layout mode, collapsed
 * and category state, divider location, and whether names, groups and tools are shown expanded.
 */
public class ViewState
{
    /**
     * Stored as given; no range of modes is checked here.
     */
    private int layoutMode;
    private boolean layoutSize;
    private boolean layoutVisible;
    /**
     * Starts at -1 rather than 0, so a location that was never set differs from a divider placed
     * at position 0.
     */
    private int dividerLocation = -1;
    private boolean showName;
    private boolean expandGroup;
    private boolean expandTool;

    public int getLayoutMode()
    {
        return layoutMode;
    }

    public void setLayoutMode(int layoutMode)
    {
        this.layoutMode = layoutMode;
    }

    /** Whether the toolbar is collapsed. */
    public boolean getLayoutSize()
    {
        return layoutSize;
    }

    public void setLayoutSize(boolean collapsed)
    {
        this.layoutSize = collapsed;
    }

    /** Whether the categories are expanded. */
    public boolean isLayoutVisible()
    {
        return layoutVisible;
    }

    public void setLayoutVisible(boolean expanded)
    {
        this.layoutVisible = expanded;
    }

    public int getDividerLocation()
    {
        return dividerLocation;
    }

    public void setDividerLocation(int dividerLocation)
    {
        this.dividerLocation = dividerLocation;
    }

    public boolean isShowName()
    {
        return showName;
    }

    public void setShowName(boolean showName)
    {
        this.showName = showName;
    }

    public boolean isExpandGroup()
    {
        return expandGroup;
    }

    public void setExpandGroup(boolean expandGroup)
    {
        this.expandGroup = expandGroup;
    }

    public boolean isExpandTool()
    {
        return expandTool;
    }

    public void setExpandTool(boolean expandTool)
    {
        this.expandTool = expandTool;
    }
}
