/*
 * Lets an edit read a text and write it back.
 */
package icons;

/**
 * A text shown on a diagram (e.g. a caption or note body) that an undoable edit can change back.
 */
public interface TextInfo {
	String getText();

	void setText(String text);
}
