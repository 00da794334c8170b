/*
 * Lets an outline entry's text be read and set, with each change recorded into a change set.
 */
package icons;

/**
 * An entry whose text is kept in change sets (see {@link OutlineTextBinding}).
 */
public interface OutlineTextView {

	String getText();

	/** Sets the text, recording the change into changes. */
	void setText(String text, ChangeSet changes);
}
