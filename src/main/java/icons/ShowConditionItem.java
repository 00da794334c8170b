/*
 * Holds the text of an extend link's condition and the entry that displays it. After setEntry
 * links the two, changing the text tells the entry to redo its content.
 */
package icons;

/**
 * The condition of an extend link as shown beside it, in the entry of the link's view that shows
 * it (see {@link ConditionEntry#setContent}).
 */
public class ShowConditionItem {

	private String text;
	private ConditionEntry entry;

	public ShowConditionItem(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	/** Changes the text; the entry showing it is laid out and painted again. */
	public void setText(String text) {
		this.text = text;
		// Before an entry is attached there is nothing to refresh, so only the text is stored.
		if (entry != null) {
			entry.contentChanged();
		}
	}

	/** The entry showing the condition, or null before it is shown. */
	public ConditionEntry getEntry() {
		return entry;
	}

	/**
	 * Package-private, so only code in this package attaches the entry.
	 */
	void setEntry(ConditionEntry entry) {
		this.entry = entry;
	}
}
