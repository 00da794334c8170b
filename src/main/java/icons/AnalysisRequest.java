/*
 * Immutable pair of a project and the elements to analyse; AnalysisView reads the project for its
 * title and AnalysisPanel reads the elements for its tree, and either may be null.
 */
package icons;

/**
 * What an {@link AnalysisView} analyses: some model elements of a project.
 */
class AnalysisRequest {

	private final Project project;

	private final ModelElement2[] elements;

	AnalysisRequest(Project project, ModelElement2[] elements) {
		this.project = project;
		this.elements = elements;
	}

	Project getProject() {
		return project;
	}

	ModelElement2[] getElements() {
		return elements;
	}
}
