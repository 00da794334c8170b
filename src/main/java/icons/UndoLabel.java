/*
 * Adds nothing to AbstractLabel; the text goes to its constructor unchanged.
 */
package icons;

/**
 * A change label given as ready text.
 */
public class UndoLabel extends AbstractLabel {
	public UndoLabel(String text) {
		super(text);
	}
}
