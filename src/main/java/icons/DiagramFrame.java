package icons;

/**
 * A window or internal frame that shows a diagram on its own (e.g. a diagram detached from the
 * main window), with its own ribbon and its own choice of view.
 */
public interface DiagramFrame {
	/** Switches this frame to the view (e.g. {@link WorkspaceController#VIEW_PRINT}) of the element. */
	void showView(String view, DiagramElement3 element);

	/** Shows this frame full screen in the window of the state (see WorkspaceController.showFullScreen). */
	void showFullScreen(FullScreenCapable state);

	/** The ribbon panel of this frame, where actions for its diagram are added. */
	RibbonPanel getRibbonPanel();

	/** The panel that draws the frame's diagram. */
	DiagramPanel getDiagramPanel();
}
