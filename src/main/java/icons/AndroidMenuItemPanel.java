/*
 * Shows one menu row as an image pane and a label view side by side, and reads the text from the
 * row state each time it is asked.
 */
package icons;

import javax.swing.JComponent;

/**
 * The view of one row of an Android wireframe menu on a canvas: the row's image on the left and
 * its label (editable in place) filling the rest.
 */
public class AndroidMenuItemPanel extends JComponent {
	/** The menu's view on the canvas, which this row belongs to. */
	final ShapeView widget;
	private final AndroidMenuItemState state;
	final ImagePane imagePane;
	final LabelView labelView;

	public AndroidMenuItemPanel(ShapeView widget, AndroidMenuItemState state) {
		this.widget = widget;
		this.state = state;
		imagePane = new ImagePane(this);
		labelView = new LabelView(this);
		add(imagePane);
		add(labelView);
	}

	public AndroidMenuItemState getState() {
		return state;
	}

	/** The row's text. */
	public String getLabel() {
		return state.getLabel();
	}

	/** The image takes a square of the row's height at the left; the label the rest. */
	@Override
	public void doLayout() {
		int height = getHeight();
		// With no image the pane gets zero width and the label fills the row; a 200 by 30 row with
		// an image gives a 30 by 30 image and a 170 wide label.
		int imageSize = imagePane.getImage() != null ? height : 0;
		imagePane.setBounds(0, 0, imageSize, height);
		// Math.max keeps the label width from going negative when the row is narrower than it is
		// tall.
		labelView.setBounds(imageSize, 0, Math.max(0, getWidth() - imageSize), height);
	}
}
