/*
 * Resolves the stored id through the diagram's project and then its repository. Each step gives
 * null when the step before it did, so no step can fail on a missing link.
 */
package icons;

/**
 * Finds the architecture viewpoint a diagram is drawn for: the diagram keeps the id of the
 * {@link Viewpoint} in its "viewpoint" property.
 */
public class ViewpointManager {

	public static final String VIEWPOINT = "viewpoint";

	/** The viewpoint of the diagram; null when it has none or the viewpoint is gone. */
	public ModelElement2 getViewpoint(DiagramElement3 diagram) {
		String id = diagram == null ? null : diagram.getModelElementRefProperty(VIEWPOINT);
		DiagramProject project = id == null ? null : diagram.getProject();
		ModelRepository repository = project == null ? null : project.getRepository();
		ModelElement2 viewpoint = repository == null ? null : repository.getElementById(id);
		// An element with that id that is not a Viewpoint, or one marked deleted, counts as no
		// viewpoint.
		return viewpoint instanceof Viewpoint && !viewpoint.isDeleted() ? viewpoint : null;
	}
}
