/*
 * Joins the path segments with "::" and asks the project's repository for the element at that
 * address, after checking for missing inputs.
 */
package icons;

/**
 * Finds a model element by its model path: the names from the root down, as the element's
 * address joins them with "::".
 */
public final class ModelElementFinder {

	private ModelElementFinder() {
	}

	/** The element of the project at the path, or null (also for no project or an empty path). */
	public static ModelElement2 find(String[] modelPath, Project project) {
		if (modelPath == null || modelPath.length == 0 || project == null || project.getRepository() == null) {
			return null;
		}
		// For example, {"Model", "Pkg", "Cls"} becomes the address "Model::Pkg::Cls".
		return project.getRepository().findByAddress(String.join("::", modelPath));
	}
}
