/*
 * Class figure that keeps two ordered id arrays, both empty rather than null from construction on,
 * and marks itself modified when either is set.
 */
package icons;

/**
 * The activity swimlane2 shape (type "ActivitySwimlane2"). It holds its partition header and
 * compartment figures and keeps their ids.
 */
public class ActivitySwimlane2Model extends ClassFigure implements SwimlaneContainer {
	private String[] headerIds = new String[0];
	private String[] compartmentIds = new String[0];

	public ActivitySwimlane2Model() {
		super("ActivitySwimlane2");
	}

	/** The ids of the partition header figures, in order. */
	public String[] getHeaderIds() {
		// A copy is returned, so callers cannot change the stored ids in place.
		return headerIds.clone();
	}

	public void setHeaderIds(String[] headerIds) {
		// Null is stored as an empty array and other input is copied, so the getters never return
		// null; markModified runs on every call, changed or not.
		this.headerIds = headerIds == null ? new String[0] : headerIds.clone();
		markModified();
	}

	/** The ids of the partition compartment figures, in order. */
	public String[] getCompartmentIds() {
		return compartmentIds.clone();
	}

	public void setCompartmentIds(String[] compartmentIds) {
		this.compartmentIds = compartmentIds == null ? new String[0] : compartmentIds.clone();
		markModified();
	}
}
