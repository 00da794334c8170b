/*
 * Plain mutable holder for a label's text and its anchor point. Both fields start null and change
 * only through their setters.
 */
package icons;

/**
 * The text box of a drawn node's label, as the syncing adapters see it: its text and the point
 * it is anchored at (see {@link LabelAdapter}).
 */
public class TextBoxTarget {
	private String text;
	private PointConverter position;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/** The anchor point of the box; null until one is set. */
	public PointConverter getPosition() {
		return position;
	}

	public void setPosition(PointConverter position) {
		this.position = position;
	}
}
