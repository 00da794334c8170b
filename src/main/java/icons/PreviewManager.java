/*
 * An eagerly built singleton. It gives out one shared Controller, which makes a new
 * DiagramPreviewer on each call and keeps none of them.
 */
package icons;

/**
 * Gives the previewers that draw small pictures of diagrams (e.g. for the project browser's
 * search results) through its controller.
 */
public final class PreviewManager {
	private static final PreviewManager INSTANCE = new PreviewManager();

	/** Makes the previewer of a diagram. */
	public static class Controller {

		/**
		 * The previewer of the diagram, stretching its pictures to the size asked for or keeping
		 * the diagram's proportions; null for a diagram that belongs to no diagram project and so
		 * can not be drawn.
		 */
		public DiagramPreviewer getPreviewer(DiagramElement3 diagram, boolean stretch) {
			// A null diagram is handled like one without a diagram project; both give null instead
			// of a previewer.
			return diagram == null || diagram.getDiagramProject() == null ? null : new DiagramPreviewer(diagram, stretch);
		}
	}

	/**
	 * One controller for the life of the singleton; it holds no state, so sharing it is enough.
	 */
	private final Controller controller = new Controller();

	private PreviewManager() {
	}

	public static PreviewManager getInstance() {
		return INSTANCE;
	}

	public Controller getController() {
		return controller;
	}
}
