/*
 * A mutable option holder; the name is compared unless setCompareName(false) is called.
 */
package icons;

/**
 * How a diagram is compared with a saved state (see DiagramElement3.compareState): whether the
 * diagram's name counts as a change.
 */
public class ChangeOptions {
	private boolean compareName = true;

	public boolean isCompareName() {
		return compareName;
	}

	public void setCompareName(boolean compareName) {
		this.compareName = compareName;
	}
}
