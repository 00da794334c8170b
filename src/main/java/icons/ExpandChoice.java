/*
 * Pairs an expanded flag with a by-user flag for items of a report list; of() picks the constant
 * and prefers an explicit user choice over the list's default.
 */
package icons;

/**
 * Whether an element of a report list is expanded (its content included), and who decided:
 * the default option of the list, or the user for this element.
 */
public enum ExpandChoice {
	YesByDefaultOption(true, false),
	YesByUser(true, true),
	NoByDefaultOption(false, false),
	NoByUser(false, true);

	private final boolean expanded;
	private final boolean byUser;

	ExpandChoice(boolean expanded, boolean byUser) {
		this.expanded = expanded;
		this.byUser = byUser;
	}

	public boolean isExpanded() {
		return expanded;
	}

	/** Whether the user chose this for the element (rather than the list's default). */
	public boolean isByUser() {
		return byUser;
	}

	/** The choice for an element: the user's when given, else the default option's. */
	public static ExpandChoice of(Boolean userChoice, boolean defaultExpanded) {
		// A null Boolean means the user made no choice. For example, of(null, true) gives
		// YesByDefaultOption, while of(FALSE, true) gives NoByUser.
		if (userChoice != null) {
			return userChoice.booleanValue() ? YesByUser : NoByUser;
		}
		return defaultExpanded ? YesByDefaultOption : NoByDefaultOption;
	}
}
