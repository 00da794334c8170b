package icons;

/**
 * The application-wide state of the diagram toolbar (palette): order, collapsed state and the
 * divider location beside the diagram. UserSettings keeps it.
 */
public interface AppSettings {
	/** The palette's place beside the diagram. */
	int getOrder();

	/** The palette is shown collapsed (sleek style). */
	boolean isVisible();

	/** The palette's categories are expanded. */
	boolean getState();

	/** The categories are expanded while the palette is collapsed. */
	boolean getStateCollapsed();

	int getDividerLocation();

	/** The saved toolbar layout profile of a diagram type, or null. */
	LayoutProfile getLayout(String diagramName);

	/** Saves the toolbar layout profile of a diagram type. */
	void saveState(LayoutProfile profile);
}
