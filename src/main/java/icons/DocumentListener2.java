/*
 * The changed StyledDocument2 is passed to the callback, so one listener can watch several
 * documents.
 */
package icons;

/**
 * Told when the text of a rich text document changed.
 */
public interface DocumentListener2 {
	void onChange(StyledDocument2 document);
}
