package icons;

/**
 * An element listed in a report by a text of its own (see {@link ElementListTable}).
 */
public interface TextEntry {

	/** The text that stands for the element in a list. */
	String getDisplayText();
}
