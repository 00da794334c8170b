/*
 * Holds one dialog button's fixed description. All its fields are final, so a button never changes
 * after it is made.
 */
package icons;

/**
 * A button of a dialog page (see LicenseDialog): its key (the same key gives the same button
 * across pages), label, what it runs, and whether it sits at the left of the button row.
 */
public class PageButton {

	private final String key;

	private final String label;

	private final Runnable action;

	private final boolean leftAligned;

	public PageButton(String key, String label, Runnable action) {
		// A button made without the flag sits on the right, not at the left of the row.
		this(key, label, action, false);
	}

	public PageButton(String key, String label, Runnable action, boolean leftAligned) {
		this.key = key;
		this.label = label;
		this.action = action;
		this.leftAligned = leftAligned;
	}

	public String getKey() {
		return key;
	}

	public String getLabel() {
		return label;
	}

	public Runnable getAction() {
		return action;
	}

	public boolean isLeftAligned() {
		return leftAligned;
	}
}
