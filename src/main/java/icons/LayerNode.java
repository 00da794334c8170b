/*
 * Adds a plain integer x, y offset to a child node; setting it notifies nothing.
 */
package icons;

/** A layer of a drawing: a node drawn at an integer offset from its container. */
public class LayerNode extends ChildNode {
	private int x;
	private int y;

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}
}
