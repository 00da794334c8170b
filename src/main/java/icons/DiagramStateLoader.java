package icons;

/**
 * Makes and applies the saved toolbar layout profile of a diagram type (see
 * DiagramToolBar.loadDiagramState).
 */
public interface DiagramStateLoader
{
    /** A new profile for the diagram type, with its default categories. */
    LayoutProfile createProfile(String diagramName);

    /** Applies a saved profile to the toolbar being loaded. */
    void applyProfile(LayoutProfile profile);
}
