/*
 * Plain settings object for HTML report generation. It holds the table of contents entries, the
 * section switches and the name style, and only the table of contents is checked when set. By
 * default there are no entries, every section switch is off, and names use LINK_ICON and are not
 * forced onto one line.
 */
package icons;

/**
 * What an HTML report generation writes: the table of contents entries, the optional sections,
 * and how element names are written.
 */
public class GeneratorOption {
	/** Elements are written as plain text. */
	public static final short LINK_NONE = 0;
	/** Elements are written with their type icon before the name. */
	public static final short LINK_ICON = 1;

	/**
	 * This array is never null: it starts empty and setTocEntries turns null into an empty array,
	 * so callers can loop over it without a check.
	 */
	private String[] tocEntries = new String[0];
	private boolean stereotypesEnabled;
	private boolean useCaseRanksEnabled;
	private boolean useCaseSchedulingEnabled;
	private boolean useCaseStatementsEnabled;
	private boolean userStoriesEnabled;
	private short linkMode = LINK_ICON;
	private boolean singleLine;

	/** The ids (or paths) of the diagrams and sections listed in the table of contents. */
	public String[] getTocEntries() {
		// The stored array itself is returned, so changes made to it show here.
		return tocEntries;
	}

	public void setTocEntries(String[] tocEntries) {
		this.tocEntries = tocEntries == null ? new String[0] : tocEntries;
	}

	public boolean isStereotypesEnabled() {
		return stereotypesEnabled;
	}

	public void setStereotypesEnabled(boolean stereotypesEnabled) {
		this.stereotypesEnabled = stereotypesEnabled;
	}

	public boolean isUseCaseRanksEnabled() {
		return useCaseRanksEnabled;
	}

	public void setUseCaseRanksEnabled(boolean useCaseRanksEnabled) {
		this.useCaseRanksEnabled = useCaseRanksEnabled;
	}

	public boolean isUseCaseSchedulingEnabled() {
		return useCaseSchedulingEnabled;
	}

	public void setUseCaseSchedulingEnabled(boolean useCaseSchedulingEnabled) {
		this.useCaseSchedulingEnabled = useCaseSchedulingEnabled;
	}

	public boolean isUseCaseStatementsEnabled() {
		return useCaseStatementsEnabled;
	}

	public void setUseCaseStatementsEnabled(boolean useCaseStatementsEnabled) {
		this.useCaseStatementsEnabled = useCaseStatementsEnabled;
	}

	public boolean isUserStoriesEnabled() {
		return userStoriesEnabled;
	}

	public void setUserStoriesEnabled(boolean userStoriesEnabled) {
		this.userStoriesEnabled = userStoriesEnabled;
	}

	/** How element names are written: {@link #LINK_NONE} or {@link #LINK_ICON}. */
	public short getLinkMode() {
		return linkMode;
	}

	public void setLinkMode(short linkMode) {
		// Any short is accepted; values other than the two constants are not rejected here.
		this.linkMode = linkMode;
	}

	/** Whether multi-line names are written on one line. */
	public boolean isSingleLine() {
		return singleLine;
	}

	public void setSingleLine(boolean singleLine) {
		this.singleLine = singleLine;
	}
}
