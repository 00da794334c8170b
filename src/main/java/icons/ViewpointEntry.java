/*
 * Wraps one viewpoint, fixed at construction, so that a group can list and sort it.
 */
package icons;

/**
 * One viewpoint listed in a {@link ViewpointGroup}.
 */
public class ViewpointEntry {
	private final Viewpoint viewpoint;

	public ViewpointEntry(Viewpoint viewpoint) {
		this.viewpoint = viewpoint;
	}

	public Viewpoint getViewpoint() {
		return viewpoint;
	}
}
