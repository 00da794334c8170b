/*
 * Shape of type ActivitySwimlane2Compartment whose only extra state is the id of its header, kept
 * as a string property under headerId.
 */
package icons;

/** The body (background) of a partition in a swimlane figure; it names the partition's header figure by id. */
public class SwimlaneCompartment extends CompartmentBase {
	public static final String SHAPE_TYPE = "ActivitySwimlane2Compartment";
	public static final String HEADER_ID_KEY = "headerId";

	public SwimlaneCompartment() {
		super(SHAPE_TYPE);
	}

	public String getHeaderId() {
		return getProperty(HEADER_ID_KEY);
	}

	public void setHeaderId(String headerId) {
		setProperty(HEADER_ID_KEY, headerId);
	}
}
