/*
 * Creates and applies the layout profiles of one toolbar, handing each profile's saved categories
 * and scroll position to that toolbar.
 */
package icons;

/**
 * The layout profiles of the toolbar of a diagram type (see DiagramToolBar.loadDiagramState): a
 * new profile shows every category; a saved one brings back the categories that were open and
 * where the tool list was scrolled to.
 */
public class ToolBarStateLoader implements DiagramStateLoader
{
    private final ToolBarBase toolBar;

    public ToolBarStateLoader(ToolBarBase toolBar)
    {
        this.toolBar = toolBar;
    }

    /** No category is left out by default. */
    public LayoutProfile createProfile(String diagramName)
    {
        return new LayoutProfile(diagramName, new String[0]);
    }

    public void applyProfile(LayoutProfile profile)
    {
        toolBar.setExpandCategories(profile.getExpandCategories());
        // Categories go in first, so the scroll value is set on the list as the profile opens it.
        toolBar.setScrollValue(profile.getScrollValue());
    }
}
