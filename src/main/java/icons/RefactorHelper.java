/*
 * Carries the annotation service that refactoring code reads back through its getter; the helper
 * does nothing else.
 */
package icons;

/**
 * Refactors with the workspace's annotation service; made only when enabled (see WorkspaceController.getRefactorHelper).
 */
public class RefactorHelper {
	private final AnnotationService annotationService;

	public RefactorHelper(AnnotationService annotationService) {
		this.annotationService = annotationService;
	}

	public AnnotationService getAnnotationService() {
		return annotationService;
	}
}
