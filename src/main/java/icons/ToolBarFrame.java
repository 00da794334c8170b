/*
 * Subclasses show their tools through initializeTools, which loads the data, builds the content
 * and, when the window manager opened the frame, queues the display.
 */
package icons;

/**
 * A desktop frame holding a tool bar of diagram tools, set up by {@link #initializeTools(boolean)}
 * instead of the usual initialization.
 */
public abstract class ToolBarFrame extends ProjectFrame {

	protected ToolBarFrame(String title) {
		super(title, true, true, true, true);
	}

	/** Loads the frame's tools and shows them; intelliManage as the window manager opened the frame. */
	public void initializeTools(boolean intelliManage) {
		loadData();
		// Asked for only after loadData, so the content is built from the tools just loaded.
		getContentComponent();
		if (intelliManage) {
			invokeDisplayLater();
		}
	}
}
