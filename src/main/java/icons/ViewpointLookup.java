/*
 * Reads its contents by child type. Each getter asks for the children of one model type and keeps
 * those that are instances of the matching class, so each array is typed and is never null when
 * the getter returns.
 */
package icons;

/**
 * The lookup of architecture viewpoints (model type "ViewpointLookup"): a container holding the
 * viewpoints and the stakeholders they serve.
 */
public class ViewpointLookup extends ModelElement {
	public static final String MODEL_TYPE = "ViewpointLookup";

	public ViewpointLookup(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The viewpoints held, in order. */
	public Viewpoint[] getViewpoints() {
		ModelElement[] children = toChildrenArray("Viewpoint");
		java.util.List<Viewpoint> result = new java.util.ArrayList<Viewpoint>();
		for (ModelElement child : children) {
			// The instanceof check drops any child of that model type that is not a Viewpoint
			// object.
			if (child instanceof Viewpoint) {
				result.add((Viewpoint) child);
			}
		}
		return result.toArray(new Viewpoint[result.size()]);
	}

	/** The stakeholders held, in order. */
	public ViewpointStakeholder[] getStakeholders() {
		ModelElement[] children = toChildrenArray("ViewpointStakeholder");
		java.util.List<ViewpointStakeholder> result = new java.util.ArrayList<ViewpointStakeholder>();
		for (ModelElement child : children) {
			if (child instanceof ViewpointStakeholder) {
				result.add((ViewpointStakeholder) child);
			}
		}
		return result.toArray(new ViewpointStakeholder[result.size()]);
	}
}
