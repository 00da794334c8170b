/*
 * Gives a change batch its shown text by passing it unchanged to AbstractLabel.
 */
package icons;

/**
 * The name a change batch shows in the undo history (e.g. "Show All Block Compartments").
 */
public class LabelledChange extends AbstractLabel {

	public LabelledChange(String text) {
		super(text);
	}
}
