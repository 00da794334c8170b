/*
 * Pairs a node caption with its placement in the view. setPosition and setText revalidate the view
 * so it lays the caption out again, and the position starts at 0.
 */
package icons;

/**
 * A caption of a node view: its text component and where the view shows it, 0 at the top, any
 * other position at the bottom.
 */
public class Caption {
	private final NodeView view;
	private final NodeCaption caption;
	private int position;

	public Caption(NodeView view, NodeCaption caption) {
		this.view = view;
		this.caption = caption;
	}

	public NodeCaption getCaption() {
		return caption;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
		view.revalidate();
	}

	public void setText(String text) {
		caption.setText(text);
		view.revalidate();
	}
}
