/*
 * Adds to Renderer a resizable flag that is fixed at construction.
 */
package icons;

/**
 * A drawing tool whose figures may or may not be resized by the user.
 */
public class ResizableRenderer extends Renderer {
	private final boolean resizable;

	public ResizableRenderer(String name, boolean resizable) {
		super(name);
		this.resizable = resizable;
	}

	public boolean isResizable() {
		return resizable;
	}
}
