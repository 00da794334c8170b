/*
 * initialize must run once the shape sits on a canvas. It makes a new element of type
 * WFAndroidImage in that canvas's editing state and binds a node with no parent over it.
 */
package icons;

/**
 * The shape of an Android image on an overview canvas: drawn as a web image is (see
 * {@link WebImageShape}), showing an Android image node.
 */
public class AndroidImageShape extends WebImageShape {
	public static final String MODEL_TYPE = "WFAndroidImage";

	public AndroidImageShape(DiagramCanvas canvas, Object nodeSpec) {
		super(canvas, nodeSpec);
	}

	/** Makes the Android image node the shape shows, at the top of the canvas's edited state. */
	public void initialize() {
		// This cast fails unless the shape's canvas is an OverviewCanvas.
		ComponentFactory2 state = ((OverviewCanvas) getCanvas()).getEditingState();
		bindNode(new AndroidImage(createElement(state, MODEL_TYPE), state, null));
	}
}
