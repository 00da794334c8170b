/*
 * Queries the repository on every call rather than keeping a list. Elements of type "Viewpoint"
 * that are not Viewpoint objects are left out of the array.
 */
package icons;

/**
 * The viewpoints of a repository, as the model tree's viewpoints folder lists them (see
 * {@link ViewpointGroupFinder}).
 */
public class ViewpointTree {
	private final ModelRepository repository;

	public ViewpointTree(ModelRepository repository) {
		this.repository = repository;
	}

	/** The repository's viewpoints that are not deleted, in the order they were added. */
	public Viewpoint[] getViewpoints() {
		ModelElement[] elements = repository.getElementsOfType("Viewpoint");
		java.util.List<Viewpoint> result = new java.util.ArrayList<Viewpoint>();
		for (ModelElement element : elements) {
			if (element instanceof Viewpoint) {
				result.add((Viewpoint) element);
			}
		}
		return result.toArray(new Viewpoint[result.size()]);
	}
}
