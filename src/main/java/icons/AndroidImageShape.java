package icons;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * The shape of an Android image on an overview canvas: drawn as a web image is (see
 * {@link WebImageShape}), showing an Android image node.
 */
public class AndroidImageShape extends ImageCapableShape {
	public static final String MODEL_TYPE = "WFAndroidImage";
	private static final int EMPTY_SIZE = 64;

	public AndroidImageShape(DiagramCanvas canvas, Object nodeSpec) {
		super(canvas, nodeSpec);
	}

	/** Makes the Android image node the shape shows, at the top of the canvas's edited state. */
	public void initialize() {
		ComponentFactory2 state = ((OverviewCanvas) getCanvas()).getEditingState();
		bindNode(new AndroidImage(createElement(state, MODEL_TYPE), state, null));
	}

	@Override
	public Dimension getPreferredSize() {
		if (getImage() != null) {
			return new Dimension((int) Math.round(getImage().getWidth() * zoomFactor), (int) Math.round(getImage().getHeight() * zoomFactor));
		}
		int size = (int) Math.round(EMPTY_SIZE * zoomFactor);
		return new Dimension(size, size);
	}

	@Override
	protected void paintComponent(Graphics g) {
		WebImageShape.paintPicture(this, g);
	}
}
