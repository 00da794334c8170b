/*
 * Splits a reference path at its first '#' into a project part and a diagram part, then resolves
 * them in turn. The current project's registry finds the reference, which is resolved against the
 * current project, and TextUtils2 looks the diagram up in the referenced repository. Any step that
 * yields null makes the result null.
 */
package icons;

/**
 * Diagram references that point into a referenced project: their path is the referenced
 * project's id or name, '#', then the diagram's id or name (e.g. "Common#Domain Model").
 */
public final class ExternalReferences {

	public static final char SEPARATOR = '#';

	private ExternalReferences() {
	}

	/** Whether the diagram path points into a referenced project. */
	public static boolean isExternal(String path) {
		// indexOf > 0 needs at least one character before '#', so "#Domain" is not external.
		return path != null && path.indexOf(SEPARATOR) > 0;
	}

	/**
	 * The diagram the reference points to in a project the reference's project refers to; null
	 * when the path is not external, the project is not referenced or cannot be read, or it has no
	 * such diagram.
	 */
	public static ExternalReference resolve(ReferenceElement reference) {
		String path = reference.getReferencePath();
		if (!isExternal(path)) {
			return null;
		}
		int index = path.indexOf(SEPARATOR);
		Project project = reference.getModelRepository().getProject();
		ProjectRegistry registry = project == null ? null : project.getProjectRegistry(false);
		ProjectReference projectReference = registry == null ? null : registry.findReference(path.substring(0, index));
		Project referenced = projectReference == null ? null : projectReference.resolve(project);
		if (referenced == null) {
			return null;
		}
		// Everything after the first '#' is the diagram part, so "A#B#C" looks for a diagram
		// "B#C".
		DiagramElement3 diagram = TextUtils2.findDiagram(path.substring(index + 1), referenced.getRepository());
		return diagram == null ? null : new ExternalReference(projectReference, diagram);
	}
}
