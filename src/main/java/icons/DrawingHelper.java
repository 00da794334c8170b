/*
 * Holds the DrawingService passed at construction and always returns that same instance.
 */
package icons;

/**
 * Works with the workspace's drawing service (made on first use, see
 * WorkspaceController.getDrawingHelper).
 */
public class DrawingHelper {
	private final DrawingService drawingService;

	public DrawingHelper(DrawingService drawingService) {
		this.drawingService = drawingService;
	}

	public DrawingService getDrawingService() {
		return drawingService;
	}
}
