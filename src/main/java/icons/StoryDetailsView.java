/*
 * Holds only the view's state. Every show method overwrites shown. target changes only in
 * showElement and showTarget, and editable only in showTarget, so the other methods leave the last
 * target and flag in place. FLOW and ALL are string markers stored in shown.
 */
package icons;

/**
 * The details view of a main window (use case stories, flows and element details): it keeps
 * what it was asked to show last, and the target it shows it for.
 */
public class StoryDetailsView {

	/** What the view shows when asked for the flow of the use case shown. */
	public static final String FLOW = "flow";

	/** What the view shows when asked for all the stories. */
	public static final String ALL = "all";

	private Object shown;

	private DetailsTarget target;

	private boolean editable;

	/** What the view shows: an item, a use case, an element, FLOW or ALL; null at first. */
	public Object getShown() {
		return shown;
	}

	/** The target the view shows details for; null when none was given. */
	public DetailsTarget getTarget() {
		return target;
	}

	public boolean isEditable() {
		return editable;
	}

	public void showItem(DetailsItem item) {
		shown = item;
	}

	public void showCase(UseCase useCase) {
		shown = useCase;
	}

	public void showFlow() {
		shown = FLOW;
	}

	public void showAll() {
		shown = ALL;
	}

	public void showElement(DetailsTarget target, ModelElement element) {
		this.target = target;
		shown = element;
	}

	public void showTarget(DetailsTarget target, boolean editable) {
		this.target = target;
		this.editable = editable;
		// The target itself becomes what is shown, next to the editable flag given with it.
		shown = target;
	}
}
