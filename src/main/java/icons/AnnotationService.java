/*
 * Holds the annotation source given at construction and returns it unchanged; it keeps no other
 * state.
 */
package icons;

/**
 * Keeps the annotations of the workspace's project; made only when enabled (see WorkspaceController.getOverviewComponent2).
 */
public class AnnotationService {
	private final AnnotationSource source;

	public AnnotationService(AnnotationSource source) {
		this.source = source;
	}

	public AnnotationSource getSource() {
		return source;
	}
}
